/*
 * Handles the cancel button of the custom dialog opened from the hidden page: it shows a toast,
 * then dismisses the dialog stored on the activity.
 */
package com.example.csmall.hide;

import android.view.View;

import com.example.csmall.Util.ToastUtils;

class CancelClickListener implements View.OnClickListener {

    final HiddenClickListener owner;

    CancelClickListener(HiddenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast("点击了取消");
        this.owner.activity.dialog.dismiss();
    }
}
