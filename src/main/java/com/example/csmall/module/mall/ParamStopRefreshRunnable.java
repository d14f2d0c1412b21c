/*
 * Ends ParamFragment's pull-to-refresh animation when the delayed post from ParamRefreshListener
 * fires.
 */
package com.example.csmall.module.mall;

class ParamStopRefreshRunnable implements Runnable
{


    public void run()
    {
        listener.fragment.refreshView.onRefreshComplete();
    }

    final ParamRefreshListener listener;

    ParamStopRefreshRunnable(ParamRefreshListener owner)
    {
        listener = owner;
    }
}
