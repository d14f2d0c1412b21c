/*
 * Handles the reply to a points-list request: it parses the body into IntegralDetailsModel and
 * fills the activity's list, reading and advancing the activity's page field.
 */
package com.example.csmall.Activity.Integral;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.IntegralAdapter;
import com.example.csmall.model.IntegralDetailsModel;

class IntegralListCallback extends RequestCallBack<String> {
    final IntegralDetailsActivity activity;

    IntegralListCallback(IntegralDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(activity, "数据获取失败,请检测网络", Toast.LENGTH_SHORT).show();
        // page is left unchanged, so the next load-more asks for the same page again.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        try {
            Log.w("xxf", responseInfo.result);
            // A reply that UiHelper.isSuccess rejects is dropped with no toast, and page stays as
            // it was.
            if (UiHelper.isSuccess(responseInfo.result)) {
                activity.model = activity.gson.fromJson(responseInfo.result, IntegralDetailsModel.class);
                // page equal to 1 means a first page, for example after a filter change, so a new
                // adapter replaces all old rows; otherwise the rows are appended. Both branches
                // add one to page, so after page 1 arrives the next load-more asks for 2.
                if (activity.page == 1) {// 第一次获取数据
                    activity.adapter = new IntegralAdapter(activity, activity.model);
                    activity.listView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    activity.page++;
                } else {// 加载下一页
                    activity.adapter.addData(activity.model.data);
                    activity.adapter.notifyDataSetChanged();
                    activity.page++;
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or updating the list ends here, before page is advanced.
            Toast.makeText(activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
