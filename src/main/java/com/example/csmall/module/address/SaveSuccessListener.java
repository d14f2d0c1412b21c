/*
 * Acknowledges a successful save: it closes the dialog, shows a long "保存成功" toast and finishes the
 * form activity.
 */
package com.example.csmall.module.address;

import android.view.View;
import android.widget.Toast;

// 保存成功监听器
class SaveSuccessListener implements View.OnClickListener {

    final SaveCallback callback;

    SaveSuccessListener(SaveCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        callback.activity.confirmDialog.dismissAlert();

        Toast.makeText(callback.activity, "保存成功",
                Toast.LENGTH_LONG).show();

        callback.activity.finish();
    }
}
