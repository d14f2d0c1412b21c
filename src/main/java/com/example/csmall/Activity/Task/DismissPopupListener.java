/*
 * Click listener that closes the PopupWindow it was built with. It stores the activity but does
 * not use it on click.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener {
    final TaskAllActivity activity;
    final PopupWindow window;
    
    DismissPopupListener(TaskAllActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
