package com.example.csmall;

import android.view.ViewTreeObserver;

import com.example.csmall.ui.effect.SpaceUtil;

/**
 * One-shot listener: after the first layout it records the main view's height as the whole
 * container height and unregisters itself.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    GlobalLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        SpaceUtil.setContainerWhole(activity.rootView.getHeight());
        activity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
