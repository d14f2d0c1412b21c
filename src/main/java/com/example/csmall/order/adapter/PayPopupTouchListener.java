/*
 * Closes the pay popup when a touch on its root view is released. Returning true consumes every
 * event it receives, down and move included.
 */
package com.example.csmall.order.adapter;

import android.view.MotionEvent;
import android.view.View;

class PayPopupTouchListener implements View.OnTouchListener {
    final OrderGoodsAdapter adapter;

    PayPopupTouchListener(OrderGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.popupWindow.dismiss();
        }
        return true;
    }
}
