/*
 * Handles the result of the HTTP DELETE that ActionBandAdapter.deleteItem sends for one row. On
 * both failure and success it dismisses the adapter's loading dialog. On a successful answer it
 * removes the entry at the captured index from model.data and refreshes the list.
 */
package com.example.csmall.adapter2;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;

class ActionBandDeleteCallback extends RequestCallBack<String> {
    final int position;
    final ActionBandAdapter adapter;

    ActionBandDeleteCallback(ActionBandAdapter adapter, final int item) {
        this.adapter = adapter;
        this.position = item;
    }

    @Override
    public void onFailure(final HttpException exception, final String responseInfo) {
        // The toast shows before the dialog is dismissed, and the list is left unchanged.
        Toast.makeText(adapter.activity, "登录失败,请检测网络", Toast.LENGTH_SHORT).show();
        adapter.progressDialog.dismiss();
    }


    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        System.out.println("CollectAdapter result = " + responseInfo.result);
        adapter.progressDialog.dismiss();
        try {
            // Any exception from reading the body or from remove lands in the catch and shows a
            // toast. For example, an index no longer inside model.data makes remove throw
            // IndexOutOfBoundsException.
            UiHelper.getMessage(responseInfo.result);
            // 删除成功后从列表中移除该项
            if (UiHelper.isSuccess(responseInfo.result)) {
                adapter.model.data.remove(this.position);

                adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            Toast.makeText(adapter.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
        }



    }


}
