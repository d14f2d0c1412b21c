/*
 * Dismisses the payment popup when a touch on its view is lifted.
 */
package com.example.csmall.module.order;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final BaseOrderFragment fragment;

    PopupTouchListener(BaseOrderFragment baseorderfragment) {
        fragment = baseorderfragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
            fragment.payPopup.dismiss();
        // Returning true consumes every touch on the popup view, including down and move events.
        return true;
    }
}
