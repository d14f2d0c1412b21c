/*
 * Shows the user's diamond orders, loaded ten at a time from the server, and starts WeChat or
 * Alipay payment for a chosen order. onCreateView attaches the adapter and the pull-to-refresh
 * listener. onResume resets pageIndex to 1 and requests the first page; its callback replaces the
 * list and advances pageIndex for the next pull-up. orders is shared state: the adapter writes it
 * and the pay methods read it by row position.
 */
package com.example.csmall.module.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.pay.alipay.AlipayOrderTask;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.order.DiamondOrderModel;
import com.example.csmall.wxapi.WxPayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiamondOrderFragment extends BaseOrderFragment {
    DiamondOrderAdapter2 adapter;
    DiamondOrderModel orderModel;
    List<DiamondOrderModel.Data> orders;
    DiamondOrderAdapter productAdapter;
    private List<DiamondOrderModel.productList> products = new ArrayList<>();

    /**
     * Receives payment results. It is handed to Alipay only through weak references, so this field
     * is what keeps it reachable.
     */
    ForegroundListener callback = new OrderPayListener(this);


    /**
     * The index goes into the query string as given, and the page size is fixed at 10.
     */
    void loadPage(String index) {
        String url1 = ApiUrls.diyOrderListUrl + "?pageIndex=" + index
                + "&pageSize=10";
        HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url1, new OrderListCallback(this));
    }


    @Override
    public void onResume() {
        // Every return to the screen reloads from page one, so appended pages are replaced once
        // that response arrives.
        pageIndex = 1;
        loadPage(pageIndex + "");
        super.onResume();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // No OrderPay model is passed to the parent adapter; rows come from orders instead.
        adapter = new DiamondOrderAdapter2(this, getActivity(), null);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new OrderRefreshListener2(this));

        return view;
    }


    @Override
    void payWeChat(int position) {
        // position indexes the same orders list that the rows were built from.
        final DiamondOrderModel.Data order = orders.get(position);
        WxPayUtils wechat = new WxPayUtils(getActivity());
        wechat.sendPayRequest(ApiUrls.diyWechatPayUrl, order.id);
    }

    @Override
    void payAlipay(int position) {
        DiamondOrderModel.Data order = orders.get(position);
        PayInfo payInfo = new PayInfo();
        payInfo.callback = new WeakReference<>(callback);
        payInfo.activity = getActivity();
        payInfo.name = order.subscription;
        payInfo.tradeNo = order.id;

        String orderPayURL = ApiUrls.diyAliPayUrl;
        AlipayOrderTask alipayOrder = new AlipayOrderTask(orderPayURL, order.id, getActivity(), new WeakReference<>(callback), payInfo);
        alipayOrder.confirmOrder();


    }

}
