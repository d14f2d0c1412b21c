package com.example.csmall.module.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class CrowdFundRefreshListener implements p<ListView> {
    final CrowdFundOrderFragment fragment;

    CrowdFundRefreshListener(CrowdFundOrderFragment crowdfundorderfragment) {
        fragment = crowdfundorderfragment;
    }

    @Override
    public void a(g<ListView> gview) {
        fragment.pageIndex = 1;
        fragment.loadOrders("1");
    }

    @Override
    public void b(g<ListView> gview) {
        // Requests pageIndex as it stands; the load callback increments it after each applied
        // page, so this fetches the next one.
        fragment.loadOrders(String.valueOf(fragment.pageIndex));
    }
}
