/*
 * Adds pinch scaling on top of multi-pointer drag tracking. Every event goes first to a platform
 * ScaleGestureDetector, whose listener is a ScaleListener built with this detector. The event then
 * goes through the parent's drag and fling handling.
 */
package com.example.csmall.toolers.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleAwareGestureDetector extends MultiTouchGestureDetector {

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);

    public ScaleAwareGestureDetector(Context context) {
        super(context);
        // Field initializers run right after super(), so scaleListener is already set when it is
        // passed here.
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    private final ScaleGestureDetector scaleDetector;

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
