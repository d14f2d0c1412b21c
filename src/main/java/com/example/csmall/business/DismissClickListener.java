/*
 * Click handler that only dismisses its dialog; UpdateHelper attaches it to the update dialog's
 * cancel button.
 */
package com.example.csmall.business;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
