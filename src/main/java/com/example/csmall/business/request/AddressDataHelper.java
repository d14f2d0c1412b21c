/*
 * Static entry points for the shipping-address API. Each call sends one HTTP request through
 * HttpHelper and reports to a listener held by weak reference, so a pending request does not keep
 * a closed screen alive. loadAddressList and loadDefaultAddress call the same list URL and differ
 * only in how their callbacks pick the result.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.http.RequestParams;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.CsmallRequestListener;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.address.AddressListModel;

import java.lang.ref.WeakReference;
import java.util.List;

/***
 * 收货地址数据管理者
 */
public class AddressDataHelper {

    public static void setDefaultAddress(int addressId, WeakReference<ForegroundListener> weakRef) {
        RequestParams rp = new RequestParams();
        // The address id is sent as the form field named index.
        rp.addBodyParameter("index", String.valueOf(addressId));
        HttpHelper.put(ApiUrls.defaultAddressUrl, rp, new CsmallRequestListener(weakRef));
    }

    public static void loadAddressList(WeakReference<ResultListener<List<AddressListModel.AddressInfo>>> weakRef) {
        HttpHelper.get(ApiUrls.addressListUrl, new AddressListCallback(weakRef));
    }

    public static void loadDefaultAddress(WeakReference<ResultListener<AddressListModel.AddressInfo>> weakRef) {
        HttpHelper.get(ApiUrls.addressListUrl, new DefaultAddressCallback(weakRef));
    }

    public static void delete(int item, WeakReference<ForegroundListener> weakRef) {
        // The id becomes a path segment, e.g. item 7 deletes addressUrl/7.
        HttpHelper.delete(ApiUrls.addressUrl + "/" + item, new CsmallRequestListener(weakRef));
    }
}
