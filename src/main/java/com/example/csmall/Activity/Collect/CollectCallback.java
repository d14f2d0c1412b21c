/*
 * Applies the favorites response to CollectActivity by writing its model, adapter and view
 * visibility directly. Both outcomes dismiss the activity's loading dialog first.
 */
package com.example.csmall.Activity.Collect;

import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter2.CollectAdapter;
import com.example.csmall.model.CollectModel;

class CollectCallback extends RequestCallBack<String> {
    final CollectActivity activity;

    CollectCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(this.activity, "登录失败,请检测网络", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        System.out.println("CollectActivity result = " + response.result);
        this.activity.progressDialog.dismiss();
        try {
            UiHelper.getMessage(response.result);
            if (UiHelper.isSuccess(response.result)) {
                // Only a body that UiHelper.isSuccess accepts is parsed. Any exception while
                // parsing or reading total shows a toast and leaves the old adapter attached,
                // because setAdapter is never reached.
                this.activity.model = this.activity.gson.fromJson(response.result, CollectModel.class);
                // Both branches set visibility because the same views serve both the goods and
                // brand tabs. A total of "0" shows the empty view and any other value shows the
                // list.
                if (this.activity.model.total.equals("0")) {
                    this.activity.contentLayout.setVisibility(View.GONE);
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.contentLayout.setVisibility(View.VISIBLE);
                    this.activity.emptyView.setVisibility(View.GONE);
                }
                // Built with the activity's current editMode and type.
                this.activity.adapter = new CollectAdapter(this.activity, this.activity.editMode, this.activity.type, this.activity.model);
                this.activity.listView.setAdapter(this.activity.adapter);
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
