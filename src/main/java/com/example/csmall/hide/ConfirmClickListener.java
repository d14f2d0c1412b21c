/*
 * Handles the OK button of the custom dialog opened from the hidden page: it shows a toast, then
 * dismisses the dialog stored on the activity.
 */
package com.example.csmall.hide;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class ConfirmClickListener implements View.OnClickListener {

    final HiddenClickListener owner;

    ConfirmClickListener(HiddenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast("点击了ok");
        this.owner.activity.dialog.dismiss();
    }
}
