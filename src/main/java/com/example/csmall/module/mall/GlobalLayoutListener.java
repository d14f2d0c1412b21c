/*
 * One-shot layout hook: after the first global layout it records the mask view's height with
 * SpaceUtil and sets the pager's height from ProductLayoutUtil.getAvailableHeight.
 */
package com.example.csmall.module.mall;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.example.csmall.R;
import com.example.csmall.ui.effect.SpaceUtil;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseCommodityDetailActivity host;

    GlobalLayoutListener(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        SpaceUtil.setContainerHeight(this.host.findViewById(R.id.mask).getHeight());
        ViewGroup.LayoutParams layoutParams = this.host.viewPager.getLayoutParams();
        layoutParams.height = ProductLayoutUtil.getAvailableHeight();
        this.host.viewPager.setLayoutParams(layoutParams);
        // Removing itself keeps later layouts from resizing the pager again. Below API 16 the
        // older removal method is used, because the newer name does not exist there.
        if (Build.VERSION.SDK_INT >= 16) {
            this.host.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.host.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
