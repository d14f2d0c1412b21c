/*
 * Applies the undelivered-orders response to UndeliveredOrderFragment through its package-visible
 * fields. A successful body is parsed into OrderPay. On page 1 a new adapter replaces the list;
 * later pages are appended to the existing adapter, and each non-empty page advances pageIndex.
 * This callback does not call refreshComplete; the fragment's delayed tasks stop the indicators
 * instead.
 */
package com.example.csmall.Activity.OrderManagement;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.OrderGoodsAdapter;

class UndeliveredOrderCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final UndeliveredOrderFragment outerFragment;

    UndeliveredOrderCallback(UndeliveredOrderFragment outerFragment) {
        super();
        this.outerFragment = outerFragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // A failure only shows a toast and leaves pageIndex unchanged, so the next pull-up asks
        // for the same page again.
        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        try {
            // Responses that UiHelper rejects are dropped without any message.
            boolean success = UiHelper.isSuccess(response.result);
            if (success) {
                outerFragment.orderPay = outerFragment.gson.fromJson(response.result, OrderPay.class);
                if (outerFragment.orderPay.data.size() > 0) {
                    // pageIndex is 1 after the initial load or a RefreshTask, so earlier pages are
                    // discarded along with the old adapter.
                    if (outerFragment.pageIndex == 1) {
                        outerFragment.adapter = new OrderGoodsAdapter(outerFragment.getActivity(), outerFragment.orderPay);
                        outerFragment.listView.setAdapter(outerFragment.adapter);
                        outerFragment.pageIndex = outerFragment.pageIndex + 1;
                    } else {
                        outerFragment.adapter.addOrders(outerFragment.orderPay.data);
                        outerFragment.adapter.notifyDataSetChanged();
                        // For example, after pages 1 and 2 arrive, pageIndex is 3 and the next
                        // LoadMoreTask requests page 3.
                        outerFragment.pageIndex = outerFragment.pageIndex + 1;
                    }
                } else if (outerFragment.adapter == null || outerFragment.pageIndex == 1) {
                    // No orders at all: show the empty placeholder instead of the list
                    outerFragment.listView.setVisibility(View.GONE);
                    outerFragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Parse or view errors show the network-failure toast and pass the exception to AppLog
            // under this tag.
            ToastUtils.showToast("获取网络数据失败");
            AppLog.logError("PendingShip_Fragment",e);
        }
    }
}
