/*
 * Handles the server reply to a confirm-receipt request. On success it relabels the given text
 * view, redraws the order list and toasts. A rejected reply logs the raw response, and a network
 * failure logs the error message, each with its own toast.
 */
package com.example.csmall.order.adapter;

import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;

class ReceiptCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TextView textView;
    final OrderGoodsAdapter adapter;

    ReceiptCallback(OrderGoodsAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
        AppLog.logError("OrderGoodsAdapter", "onFailure:" + message);
        Toast.makeText(adapter.activity, "网络异常,请稍后重试!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        UiHelper.getMessage(response.result);
        if (UiHelper.isSuccess(response.result)) {
            // textView is the adapter's receiptButton, as captured when the dialog was confirmed.
            textView.setText("已收货");
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.activity, "订单交易成功!", Toast.LENGTH_LONG).show();
        } else {
            AppLog.logError("OrderGoodsAdapter", "arg0.result:" + response.result);
            Toast.makeText(adapter.activity, "暂无数据!", Toast.LENGTH_LONG).show();
        }
    }
}
