/*
 * Records the content view's on-screen top in SpaceUtil once the first layout pass finishes, then
 * unregisters itself so later layouts do not repeat the measurement. location[1] is the y
 * coordinate filled in by getLocationOnScreen.
 */
package com.example.csmall.Activity.Mall;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.example.csmall.ui.effect.SpaceUtil;

/**
 * Updates the container offset after the content view is laid out.
 */
class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HomeFragment fragment;

    ViewLayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        fragment.contentView.getLocationOnScreen(location);
        SpaceUtil.setContainerTop(location[1]);
        // removeOnGlobalLayoutListener exists only from API 16; older releases have just the
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
