/*
 * Dialog button listener that only closes the dialog it is called for, whichever button was
 * pressed; a null dialog is skipped instead of throwing.
 */
package com.example.csmall.Activity.Task;

import android.content.DialogInterface;

class TaskManageDialogDismissListener implements DialogInterface.OnClickListener {
    final TaskManageActivity activity;

    TaskManageDialogDismissListener(final TaskManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
