package com.example.csmall.Activity.Integral;

class IntegralRefreshTask implements Runnable {
    final IntegralDetailsActivity activity;

    IntegralRefreshTask(IntegralDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reset so the response rebuilds the adapter instead of appending. Refresh keeps the
        // chosen filter.
        activity.page = 1;
        activity.requestIntegralList("1", activity.type);
        activity.onLoadComplete();
    }
}
