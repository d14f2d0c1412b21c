/*
 * Handles the crowdfunding order-list response for CrowdFundOrderFragment, ending the
 * pull-to-refresh animation either way. On success it parses the JSON into the fragment's
 * orderModel. pageIndex then decides whether the page replaces the list or extends it, and it
 * advances so the next pull-up asks for the following page.
 */
package com.example.csmall.module.order;

import android.util.Log;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.model.order.CrowdFundOrderModel;
import com.google.gson.Gson;

class CrowdFundOrderCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final CrowdFundOrderFragment fragment;

    CrowdFundOrderCallback(CrowdFundOrderFragment crowdfundorderfragment) {
        this.fragment = crowdfundorderfragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException httpexception, String s) {
        fragment.listView.onRefreshComplete();
        ToastUtils.showToast("获取网络数据失败", 0);
        fragment.loadingView.showError("获取网络数据失败");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> result) {
        fragment.loadingView.hide();
        fragment.listView.onRefreshComplete();
        try {
            // Responses that UiHelper does not mark as successful are ignored silently, and
            // pageIndex stays where it was.
            if (UiHelper.isSuccess(result.result)) {
                Gson gson = fragment.gson;
                String s = result.result;
                fragment.orderModel = gson.fromJson(s, CrowdFundOrderModel.class);
                // Page 1 replaces the list. For example, after pages 1 and 2 have loaded,
                // pageIndex is 3.
                if (fragment.pageIndex == 1) {
                    Log.i(CrowdFundOrderFragment.LOG_TAG, "--------------" + result.result);
                    fragment.adapter.setOrders(fragment.orderModel.data);
                    fragment.pageIndex++;
                } else {
                    fragment.adapter.appendOrders(fragment.orderModel.data);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.pageIndex++;
                }
            }
        } catch (Exception e) {
            // Parse or binding errors only show a toast; pageIndex is not advanced because the
            // increment comes last.
            ToastUtils.showToast("网络数据解析失败", 0);
        }
    }


}
