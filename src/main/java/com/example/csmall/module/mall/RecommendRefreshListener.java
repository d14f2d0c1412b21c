package com.example.csmall.module.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

/**
 * On pull, refreshes the activity and schedules StopRefreshRunnable after 500 ms.
 */
class RecommendRefreshListener implements p<ScrollView>
{


    @Override
    public void a(g<ScrollView> pullToRefreshBase)
    {
        fragment.activity.refresh();
        fragment.refreshView.postDelayed(new StopRefreshRunnable(this), 500L);
    }

    @Override
    public void b(g<ScrollView> pullToRefreshBase)
    {
    }

    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment owner)
    {
        fragment = owner;
    }
}
