/*
 * Closes the help popup when a touch on its content view is released. Returning true consumes
 * every event, so this view's own touch handling does not run.
 */
package com.example.csmall.Activity.Mall;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the help popup on touch release.
 */
class PopupTouchListener implements View.OnTouchListener {

    final IntegralFragment fragment;

    PopupTouchListener(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.popupWindow.dismiss();
        }

        return true;
    }
}
