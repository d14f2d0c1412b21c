/*
 * Click handler for a dialog's confirm button: it closes the dialog, then tells the held
 * ForegroundListener to go ahead through onForeground.
 */
package com.example.csmall.business;

import android.app.Dialog;
import android.view.View;

import com.example.csmall.component.ForegroundListener;

final class ConfirmClickListener implements View.OnClickListener {

    final Dialog dialog;
    final ForegroundListener callback;

    ConfirmClickListener(Dialog dialog, ForegroundListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closed before the callback starts its
        // follow-up work.
        dialog.dismiss();
        callback.onForeground();
    }
}
