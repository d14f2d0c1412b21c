package com.example.csmall.Activity.Integral;

import android.util.Log;
import android.widget.Toast;

import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.IntegralAdapter;
import com.example.csmall.model.IntegralDetailsModel;

/**
 * Handles the points list response. The activity's page counter decides whether the data replaces
 * the list or is appended to it.
 */
class IntegralListCallback extends d<String> {
    final IntegralDetailsActivity activity;

    IntegralListCallback(IntegralDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(com.b.a.b.b_2 error, String msg) {
        Toast.makeText(activity, "数据获取失败,请检测网络", Toast.LENGTH_SHORT).show();
        // Closed on failure too, so the dialog shown before the request does not stay up.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void a(i<String> responseInfo) {
        activity.loadingDialog.dismiss();
        try {
            Log.w("xxf", responseInfo.a);
            // A response that fails isSuccess is dropped without a message, and page does not
            // advance.
            if (UiHelper.isSuccess(responseInfo.a)) {
                activity.model = activity.gson.fromJson(responseInfo.a, IntegralDetailsModel.class);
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
            // A parse or adapter error leaves page unchanged.
            Toast.makeText(activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
