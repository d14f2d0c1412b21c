/*
 * Base type and factory for the gesture detectors. create picks a variant by SDK level:
 * single-touch below 5, multi-pointer below 8, and scale-aware otherwise. It then attaches the
 * listener that the subclasses call.
 */
package com.example.csmall.toolers.photoview;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {

    OnGestureListener listener;

    public static TouchGestureDetector create(Context context, OnGestureListener listener) {
        TouchGestureDetector returnVal = null;
        int version = Build.VERSION.SDK_INT;
        if (version < 5) {
            returnVal = new SingleTouchGestureDetector(context);
        } else if (version < 8) {
            returnVal = new MultiTouchGestureDetector(context);
        } else {
            returnVal = new ScaleAwareGestureDetector(context);
        }

        // The listener is set only after construction, so a detector must not call it from its
        // constructor.
        returnVal.listener = listener;

        return returnVal;
    }

    public abstract boolean isScaling();
    public abstract boolean onTouchEvent(MotionEvent event);

}
