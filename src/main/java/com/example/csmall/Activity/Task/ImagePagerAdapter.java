/*
 * Feeds a ViewPager with one PhotoViewFragment per image URL. The state-saving fragment adapter
 * lets pages that leave the screen be rebuilt from their URL alone.
 */
package com.example.csmall.Activity.Task;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.csmall.toolers.photoview.PhotoViewFragment;

class ImagePagerAdapter extends FragmentStatePagerAdapter
{

    final ImagePagerActivity activity;

    public String[] urls;

    public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fragmentManager, String[] urls)
    {
        super(fragmentManager);
        this.activity=activity;
        this.urls = urls;
    }

    @Override
    public int getCount()
    {
        // A null URL array gives zero pages instead of throwing.
        if (this.urls == null) {
            return 0;
        }
        return this.urls.length;
    }

    @Override
    public Fragment getItem(int position)
    {
        // position runs from 0 to getCount() - 1, so it indexes urls directly; for example, three
        // URLs give pages 0, 1 and 2.
        return PhotoViewFragment.newInstance(this.urls[position]);
    }
}
