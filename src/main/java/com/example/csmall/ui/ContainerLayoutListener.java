/*
 * One-shot layout listener that copies the top container's height into
 * BounceActivity.containerHeight and then unregisters itself.
 */
package com.example.csmall.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BounceActivity activity;
    ContainerLayoutListener(BounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.containerHeight = activity.topContainer.getHeight();

        // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
        // deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
