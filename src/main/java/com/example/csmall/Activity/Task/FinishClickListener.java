/*
 * Closes the image pager: a click on any view that has this listener calls finish on the stored
 * activity.
 */
package com.example.csmall.Activity.Task;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final ImagePagerActivity activity;

    FinishClickListener(ImagePagerActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
