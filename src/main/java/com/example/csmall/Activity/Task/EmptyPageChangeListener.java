package com.example.csmall.Activity.Task;

import android.support.v4.view.cf;

/**
 * Every callback has an empty body, so page changes cause no side effects.
 */
class EmptyPageChangeListener implements cf
{
    final ImagePagerActivity activity;

    EmptyPageChangeListener(ImagePagerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void a(int position)
    {

    }

    @Override
    public void a(int position, float offset, int offsetPixels)
    {


    }

    @Override
    public void b(int state)
    {

    }
}
