/*
 * Keeps four page-indicator dots on a CommodityImageActivity in step with its ViewPager. When a
 * page is selected, the matching dot gets the banner drawable and the other three get the gray
 * one, and the position is written back to the activity's index. Only page selection matters here,
 * so the scroll callbacks do nothing.
 */
package com.example.csmall.module.mall;

import android.support.v4.view.ViewPager;

import com.example.csmall.R;

public class CommodityImagePageListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose dot1 to dot4 views and index field this listener writes, held for as long
     * as the listener lives.
     */
    final CommodityImageActivity activity;

    public CommodityImagePageListener(final CommodityImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        // Positions 0 to 3 map to dot1 to dot4. For example, selecting page 2 lights dot3 and
        // grays dots 1, 2 and 4. Any other position leaves all four dots as they were.
        switch (position) {
            case 0:
                this.activity.dot1.setImageResource(R.drawable.r_banner_dot);
                this.activity.dot2.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot3.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot4.setImageResource(R.drawable.r_gray_dot);
                break;

            case 1:
                this.activity.dot1.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot2.setImageResource(R.drawable.r_banner_dot);
                this.activity.dot3.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot4.setImageResource(R.drawable.r_gray_dot);
                break;

            case 2:
                this.activity.dot1.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot2.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot3.setImageResource(R.drawable.r_banner_dot);
                this.activity.dot4.setImageResource(R.drawable.r_gray_dot);
                break;

            case 3:
                this.activity.dot1.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot2.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot3.setImageResource(R.drawable.r_gray_dot);
                this.activity.dot4.setImageResource(R.drawable.r_banner_dot);
                break;

            default:
                break;
        }

        // Stored for every position, including ones past 3, so index can refer to a page that has
        // no dot of its own.
        this.activity.index = position;
    }

    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
        // Irrelevant.
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Irrelevant.
    }
}
