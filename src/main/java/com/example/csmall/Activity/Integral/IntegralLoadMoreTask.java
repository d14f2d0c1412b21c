package com.example.csmall.Activity.Integral;

class IntegralLoadMoreTask implements Runnable {
    final IntegralDetailsActivity activity;

    IntegralLoadMoreTask(IntegralDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Asks for the page after the last one received, with the chosen filter. The spinner
        // stops at once, before the response arrives.
        activity.requestIntegralList(String.valueOf(activity.page), activity.type);
        activity.onLoadComplete();
    }
}
