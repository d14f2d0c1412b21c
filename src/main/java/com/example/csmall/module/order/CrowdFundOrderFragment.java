/*
 * Crowdfunding order list built on BaseOrderFragment. It swaps in CrowdFundOrderAdapter and its
 * own refresh listener and fetches pages of ten orders. Orders loaded by CrowdFundOrderCallback
 * are kept in dataList, which the adapter shares. The row chosen in the popup is paid either by a
 * WeChat pay request with the order id or by an Alipay order task whose outcome reaches
 * CrowdFundPayResultCallback.
 */
package com.example.csmall.module.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.pay.alipay.AlipayOrderTask;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.order.CrowdFundOrderModel;
import com.example.csmall.model.order.CrowdFundOrderModel.Data;
import com.example.csmall.model.order.CrowdFundOrderModel.productList;
import com.example.csmall.wxapi.WxPayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CrowdFundOrderFragment extends BaseOrderFragment {

    ProductListAdapter productAdapter;
    CrowdFundOrderModel orderModel;
    /**
     * Loaded orders shared with the adapter; null until the first page arrives.
     */
    List<Data> dataList;
    private List<productList> productList = new ArrayList<>();
    CrowdFundOrderAdapter adapter;
    /**
     * Created once in the constructor; the Alipay task receives only weak references to it, so
     * this field keeps it reachable.
     */
    ForegroundListener payCallback;
    static final String LOG_TAG = CrowdFundOrderFragment.class.getSimpleName();

    public CrowdFundOrderFragment() {
        payCallback = new CrowdFundPayResultCallback(this);
    }

    void loadOrders(String pageNumber) {
        // Page size is fixed at 10, and pageNumber is the 1-based page; for example "2" asks for
        // the second page of ten.
        String url = ApiUrls.cforderListUrl + "?pageIndex=" + pageNumber + "&pageSize=10";
        HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new CrowdFundOrderCallback(this));
    }

    @Override
    protected void setupPopupListeners() {
        super.setupPopupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View vieww = super.onCreateView(layoutinflater, viewgroup, bundle);
        adapter = new CrowdFundOrderAdapter(this, getActivity(), null);
        // Replaces the placeholder adapter and refresh listener that the base initViews installed.
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new CrowdFundRefreshListener(this));
        return vieww;
    }

    @Override
    void payWeChat(int choice) {
        Log.d(LOG_TAG, "mChoiceItemposition = " + selectedIndex);
        Data order = dataList.get(choice);
        new WxPayUtils(getActivity()).sendPayRequest(ApiUrls.subscriptionWechatPayUrl, order.id);
    }

    @Override
    void payAlipay(int choice) {
        Data order = dataList.get(choice);
        PayInfo payInfo = new PayInfo();
        payInfo.callback = new WeakReference<>(payCallback);
        payInfo.activity = getActivity();
        payInfo.name = order.amount;
        payInfo.tradeNo = order.id;
        String url = ApiUrls.subscriptionAliPayUrl;
        // The task confirms the order against the subscription Alipay endpoint, and its result is
        // delivered to payCallback.
        AlipayOrderTask alipayOrderTask = new AlipayOrderTask(url, order.id,
                getActivity(), new WeakReference<>(payCallback), payInfo);
        alipayOrderTask.confirmOrder();
    }

    @Override
    public void onResume() {
        // Every return to the screen reloads from page 1, so the callback replaces the list.
        pageIndex = 1;
        loadOrders("1");
        super.onResume();
    }
}
