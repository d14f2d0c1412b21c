/*
 * Ends RecommendFragment's pull-to-refresh animation when RecommendRefreshListener's delayed post
 * fires.
 */
package com.example.csmall.module.mall;

class StopRefreshRunnable implements Runnable
{


    public void run()
    {
        listener.fragment.refreshView.onRefreshComplete();
    }

    final RecommendRefreshListener listener;

    StopRefreshRunnable(RecommendRefreshListener owner)
    {
        listener = owner;
    }
}
