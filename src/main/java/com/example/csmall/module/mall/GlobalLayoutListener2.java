/*
 * Sizes the commodity pager once, after the first layout pass. It records the measured height of
 * the bottom cart bar through SpaceUtil, sets the pager's height from ProductLayoutUtil, then
 * unregisters itself.
 */
package com.example.csmall.module.mall;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.example.csmall.R;
import com.example.csmall.ui.effect.SpaceUtil;

class GlobalLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener
{


    public void onGlobalLayout()
    {
        View divideLine = activity.findViewById(R.id.rl_cart_bottom);
        // Measured heights are only meaningful after layout, which is why this runs from a
        // global-layout callback.
        int height = divideLine.getHeight();

        SpaceUtil.setContainerHeight(height);

        ViewGroup.LayoutParams layoutParams = activity.viewPager.getLayoutParams();
        layoutParams.height = ProductLayoutUtil.getAvailableHeight();
        activity.viewPager.setLayoutParams(layoutParams);

        // removeOnGlobalLayoutListener exists from API 16, and older releases only have the
        // deprecated removeGlobalOnLayoutListener. Removing through scrollView's observer assumes
        // the listener was added there.
        if (Build.VERSION.SDK_INT >= 16)
        {
            activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        else
        {
            activity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    final CommodityDetailActivity activity;

    GlobalLayoutListener2(CommodityDetailActivity owner)
    {
        activity = owner;
    }
}
