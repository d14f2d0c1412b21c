/*
 * Submits a gift exchange order for one product: it checks the address, builds the POST body
 * fields from it and passes the response to GiftPostCallback, which reports back through the weak
 * listener.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ListenerDispatcher;
import com.example.csmall.model.address.AddressListModel.AddressInfo;

import java.lang.ref.WeakReference;

/**
 * 提交换礼订单
 */
public class GiftExchangePost {
    public static void postExchange(String ProductID, AddressInfo data, WeakReference<ForegroundListener> loxListener) {
        // A null address fails at once with code 0, and no request is sent.
        if (data == null) {
            ListenerDispatcher.dispatchFailure(loxListener, 0, "换礼地址为空");
            return;
        }

        String url = ApiUrls.transitionGoodsUrl;

        RequestParams param = new RequestParams();
        param.addBodyParameter("productIds", ProductID);
        // The count is fixed at one item.
        param.addBodyParameter("counts", String.valueOf(1));
        param.addBodyParameter("consignee", data.consignee);
        param.addBodyParameter("mobile", data.mobile);
        // Area and street address are joined with no separator.
        param.addBodyParameter("address", data.area + data.address);

        HttpHelper.sendWithParams(HttpRequest.HttpMethod.POST, url, param, new GiftPostCallback(loxListener));
    }
}
