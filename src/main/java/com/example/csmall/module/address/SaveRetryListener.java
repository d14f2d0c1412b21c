/*
 * Closes the save result dialog after a rejected save; nothing is sent again, and the form stays
 * open for another try.
 */
package com.example.csmall.module.address;

import android.view.View;

// 保存失败提示关闭监听器
class SaveRetryListener implements View.OnClickListener {

    final SaveCallback callback;

    SaveRetryListener(SaveCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.confirmDialog.dismissAlert();
    }
}
