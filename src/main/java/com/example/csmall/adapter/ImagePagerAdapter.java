/*
 * Pages through a fixed list of prebuilt views in a ViewPager. instantiateItem adds a page's view
 * to the container and returns that same view as the page key, and destroyItem removes it.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter
{

    private List<View> pages = null;
    private Activity activity = null;

    public ImagePagerAdapter(List<View> pages, Activity activity)
    {
        this.pages = pages;
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero pages.
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Parcelable saveState()
    {
        // No state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
    }

    /**
     * Casts the container to ViewPager and inserts the page at child index 0.
     */
    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager)container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView(pages.get(position));
    }
}
