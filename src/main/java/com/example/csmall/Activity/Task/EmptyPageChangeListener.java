/*
 * Gives the image pager a ViewPager page-change listener whose three callbacks all do nothing, so
 * selecting a page, scrolling or a change of scroll state triggers no action.
 */
package com.example.csmall.Activity.Task;

import android.support.v4.view.ViewPager;

class EmptyPageChangeListener implements ViewPager.OnPageChangeListener
{
    final ImagePagerActivity activity;

    EmptyPageChangeListener(ImagePagerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onPageSelected(int position)
    {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {


    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
