/*
 * Click listener that closes the PopupWindow passed in at construction and changes nothing in the
 * activity it also holds.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    final TaskAllActivity activity;
    final PopupWindow window;

    PopupDismissListener(final TaskAllActivity activity, final PopupWindow window) {
        super();
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(final View v) {
        this.window.dismiss();
    }
}
