package com.example.csmall.module.mall;

import android.widget.ScrollView;

class ScrollViewRefreshListener implements com.handmark.pulltorefresh.library.p<ScrollView> {
    final CommodityRecommendBaseFragment fragment;

    ScrollViewRefreshListener(final CommodityRecommendBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.handmark.pulltorefresh.library.g<ScrollView>
                                            refreshView) {
        this.fragment.activity.refresh();
        this.fragment.refreshView.postDelayed(new MallRefreshRunnable(this), 500);
    }

    @Override
    public void b(final com.handmark.pulltorefresh.library.g<ScrollView>
                                          refreshView) {
        // Irrelevant.
    }
}
