/*
 * Applies an unpaid-order reply to its fragment. A successful, non-empty page either creates a new
 * adapter and swaps the empty view for the list (when pageIndex is 1) or appends orders to the
 * existing adapter, and in both cases advances pageIndex. An empty page shows the empty view only
 * on page 1 or when no adapter exists yet. HTTP failures and any exception while parsing show the
 * same short toast, while an unsuccessful status code changes nothing.
 */
package com.example.csmall.Activity.OrderManagement;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.OrderGoodsAdapter;

class UnpaidOrdersCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final UnpaidOrderFragment fragment;

    UnpaidOrdersCallback(UnpaidOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // 请求失败时显示提示（网络异常、接口不可用等）
        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        try {

            // 验证接口返回状态是否成功
            if (UiHelper.isSuccess(response.result)) {
                // 解析JSON数据为订单实体类（OrderPay）
                fragment.orderPay = fragment.gson.fromJson(response.result, OrderPay.class);

                // 处理数据为空的情况（最后一页或无订单）
                if (fragment.orderPay.data.size() > 0 && fragment.orderPay.data.toString() != "") {
                    // Example: with pageIndex 1 and 10 orders returned, a new adapter is built and
                    // the index becomes 2; a following load-more reply with 4 orders is appended
                    // and the index becomes 3.
                    if (fragment.pageIndex == 1) {
                        fragment.orderAdapter = new OrderGoodsAdapter(fragment.getActivity(), fragment.orderPay);
                        fragment.listView.setAdapter(fragment.orderAdapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.pageIndex++;
                    } else {
                        fragment.orderAdapter.addOrders(fragment.orderPay.data);
                        fragment.orderAdapter.notifyDataSetChanged();
                        fragment.pageIndex++;
                    }
                } else {
                    // A later empty page keeps the list already shown; pageIndex stays the same,
                    // so the next load-more requests that page again.
                    if (fragment.orderAdapter == null || fragment.pageIndex == 1) {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }


            }
        } catch (Exception ex) {
            Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
