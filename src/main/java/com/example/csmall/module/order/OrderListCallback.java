/*
 * Handles the order list response. On failure it ends the refresh spinner and shows an error. On
 * success it parses the JSON into the fragment's orderModel and either replaces or extends the
 * list. pageIndex decides which: 1 means a fresh load and anything higher means a next page. In
 * both cases pageIndex then rises by one, so the next pull-up asks for the following page.
 */
package com.example.csmall.module.order;

import android.util.Log;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.order.DiamondOrderModel;

class OrderListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final DiamondOrderFragment fragment;
    OrderListCallback(DiamondOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String result) {
        this.fragment.listView.onRefreshComplete();
        ToastUtils.showToast("获取网络数据失败", 0);
        this.fragment.loadingView.showError("获取网络数据失败");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> result) {
        this.fragment.loadingView.hide();
        this.fragment.listView.onRefreshComplete();

        try {
            // If the response fails this check, it is dropped after the spinner stops, and the
            // list and pageIndex stay as they were.
            if (UiHelper.isSuccess(result.result)) {
                Log.d("DiamondOrderFragment", "result = " + result.result);
                this.fragment.orderModel = this.fragment.gson.fromJson(result.result, DiamondOrderModel.class);
                if (this.fragment.pageIndex == 1) {
                    Log.i("DiamondOrderFragment", "--------------" + this.fragment.pageIndex + "页" + result.result);
                    this.fragment.adapter.setOrders(this.fragment.orderModel.data);
                    ++this.fragment.pageIndex;
                } else {
                    Log.i("DiamondOrderFragment", "--------------" + this.fragment.pageIndex + "页" + result.result);
                    this.fragment.adapter.addOrders2(this.fragment.orderModel.data);
                    this.fragment.adapter.notifyDataSetChanged();
                    ++this.fragment.pageIndex;
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or updating the list ends here with a toast. pageIndex
            // stays unchanged because its increment is the last step of each branch.
            ToastUtils.showToast("网络数据解析失败", 0);
        }

    }
}
