package com.example.csmall.ui.effect;

import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the touched view at alpha while it is pressed, and opaque again once released.
 */
class TouchAlphaListener implements View.OnTouchListener {
    final float alpha;

    TouchAlphaListener(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(alpha);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        return false;
    }
}
