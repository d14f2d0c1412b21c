package com.example.csmall.Activity.Collect;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter2.ActionBandAdapter;
import com.example.csmall.model.ActtionBandModel;

class AttentionBandCallback extends d<String> {
    final AttentionBandActivity activity;

    AttentionBandCallback(AttentionBandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 error, String msg) {
        Toast.makeText(this.activity, "登录失败,请检测网络", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void a(i<String> response) {
        Log.d("AttentionBandActivity", "CollectActivity result = " + response.a);
        this.activity.progressDialog.dismiss();
        try {
            UiHelper.getMessage(response.a);
            if (UiHelper.isSuccess(response.a)) {
                this.activity.model = this.activity.gson.fromJson(response.a, ActtionBandModel.class);
                if (this.activity.model.total.equals("0")) {
                    this.activity.contentLayout.setVisibility(View.GONE);
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }
                this.activity.adapter = new ActionBandAdapter(this.activity, this.activity.editMode, this.activity.type, this.activity.model);
                this.activity.listView.setAdapter(this.activity.adapter);
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
