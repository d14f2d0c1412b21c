/*
 * Applies the delivered-orders list response to DeliveredOrderFragment by writing its
 * package-visible fields directly. Both outcomes call refreshComplete. A successful body is parsed
 * with the fragment's Gson into OrderPay. pageIndex then decides whether a new adapter is built
 * (page 1) or the rows are appended to the existing one. Each non-empty page advances pageIndex,
 * so the next pull-up asks for the following page.
 */
package com.example.csmall.Activity.OrderManagement;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.OrderGoodsAdapter;

class DeliveredOrderCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final DeliveredOrderFragment outerFragment;

    DeliveredOrderCallback(DeliveredOrderFragment outerFragment) {
        super();
        this.outerFragment = outerFragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
        outerFragment.refreshComplete();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // Stopping the indicators before parsing means they stop even when the code below throws.
        outerFragment.refreshComplete();
        try {
            // If UiHelper does not report success, the body is ignored with no toast and no view
            // change.
            boolean success = UiHelper.isSuccess(response.result);
            if (success) {
                Log.i("PendingReceiving", "订单详情***" + response.result);
                outerFragment.orderPay = outerFragment.gson.fromJson(response.result, OrderPay.class);
                if (outerFragment.orderPay.data.size() > 0) {
                    // A pageIndex of 1 means an initial load or a refresh, so a new adapter
                    // replaces the old one and earlier pages are dropped.
                    if (outerFragment.pageIndex == 1) {
                        outerFragment.adapter = new OrderGoodsAdapter(outerFragment.getActivity(), outerFragment.orderPay);
                        outerFragment.listView.setAdapter(outerFragment.adapter);
                        outerFragment.listView.setVisibility(View.VISIBLE);
                        outerFragment.emptyLayout.setVisibility(View.GONE);
                        // pageIndex now names the next page to request; when page 1 arrives it
                        // becomes 2.
                        outerFragment.pageIndex = outerFragment.pageIndex + 1;
                    } else {
                        outerFragment.adapter.addOrders(outerFragment.orderPay.data);
                        outerFragment.adapter.notifyDataSetChanged();
                        outerFragment.pageIndex = outerFragment.pageIndex + 1;
                    }
                } else if (outerFragment.adapter == null || outerFragment.pageIndex == 1) {
                    // No orders at all: show the empty placeholder instead of the list
                    outerFragment.listView.setVisibility(View.GONE);
                    outerFragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any parse or view error, such as a malformed body or a missing data list, shows the
            // same toast as a network failure.
            Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
