/*
 * Receives the diamond order detail response for DiamondOrderDetailActivity. On success it reveals
 * the content view and parses the JSON into the activity's orderDetail. It binds the data only
 * when parsing yields an object whose success flag is set. On failure it logs and shows a toast.
 */
package com.example.csmall.module.order;

import android.util.Log;
import android.view.View;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.model.order.DiamondOrderDetailModel;

class DiamondOrderCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final DiamondOrderDetailActivity activity;

    DiamondOrderCallback(DiamondOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException httpexception, String s) {
        Log.e("DiamondOrderDetail", "request failed: " + s, httpexception);
        ToastUtils.showToast("获取网络数据失败");
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> result) {
        // The content becomes visible even when the body later fails to parse or reports failure.
        activity.contentView.setVisibility(View.VISIBLE);
        Log.d("DiamondOrderDetail", "result = " + result.result);

        activity.orderDetail = JsonHelper.fromJson(result.result, DiamondOrderDetailModel.class);
        if (activity.orderDetail != null && activity.orderDetail.success) {
            activity.bindOrderDetail(activity.orderDetail.data);

        }
    }

}
