/*
 * Receives the result of loading the left menu. On success it passes the model to the adapter
 * through setModel without checking returnCode. On failure it shows a toast that includes the
 * error message.
 */
package com.example.csmall.adapter;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.LeftMenuListModel;

class LeftMenuCallback implements ResultListener<LeftMenuListModel> {

    final LeftMenuAdapter adapter;

    LeftMenuCallback(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(boolean returnCode, LeftMenuListModel result) {
        adapter.setModel(result);
    }

    @Override
    public void onError(int errorCode, String msg) {
        ToastUtils.showToast("菜单信息获取失败："+msg);
    }
}
