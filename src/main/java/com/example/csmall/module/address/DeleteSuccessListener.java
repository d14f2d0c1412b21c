/*
 * Runs when the user acknowledges a successful delete. It closes the dialog, shows a long "删除成功"
 * toast and finishes the form activity.
 */
package com.example.csmall.module.address;

import android.view.View;
import android.widget.Toast;

// 删除成功监听器
class DeleteSuccessListener implements View.OnClickListener {

    final DeleteCallback callback;

    DeleteSuccessListener(DeleteCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        callback.activity.confirmDialog.dismissAlert();

        Toast.makeText(callback.activity, "删除成功",
                Toast.LENGTH_LONG).show();

        callback.activity.finish();
    }
}
