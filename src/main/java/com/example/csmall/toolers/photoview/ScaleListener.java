/*
 * Forwards each pinch step's scale factor and focus point to the detector's listener field. The
 * begin and end callbacks carry no state.
 */
package com.example.csmall.toolers.photoview;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step to the detector's gesture listener.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final ScaleAwareGestureDetector detector;

    ScaleListener(ScaleAwareGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        detector.listener.onScale(scaleDetector.getScaleFactor(), scaleDetector.getFocusX(), scaleDetector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        // Returning true here makes ScaleGestureDetector go on to deliver onScale for this
        // gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
