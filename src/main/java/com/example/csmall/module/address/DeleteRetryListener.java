/*
 * Closes the delete result dialog and does nothing more: no request is repeated and the form stays
 * open.
 */
package com.example.csmall.module.address;

import android.view.View;

// 删除失败提示关闭监听器
class DeleteRetryListener implements View.OnClickListener {

    final DeleteCallback callback;

    DeleteRetryListener(DeleteCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        callback.activity.confirmDialog.dismissAlert();
    }
}
