package com.example.csmall.module.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

/**
 * On pull, refreshes the activity and schedules ParamStopRefreshRunnable after 500 ms.
 */
class ParamRefreshListener implements p<ScrollView>
{


    @Override
    public void a(g<ScrollView> pullToRefreshBase)
    {
        fragment.activity.refresh();
        fragment.refreshView.postDelayed(new ParamStopRefreshRunnable(this), 500L);
    }

    @Override
    public void b(g<ScrollView> pullToRefreshBase)
    {
    }

    final ParamFragment fragment;

    ParamRefreshListener(ParamFragment owner)
    {
        fragment = owner;
    }
}
