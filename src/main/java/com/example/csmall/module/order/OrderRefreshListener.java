package com.example.csmall.module.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

/**
 * Only resets paging to page 1; CrowdFundOrderFragment replaces this listener with one that also
 * loads.
 */
class OrderRefreshListener implements p<ListView> {
    final BaseOrderFragment fragment;

    OrderRefreshListener(BaseOrderFragment baseorderfragment) {
        fragment = baseorderfragment;
    }

    @Override
    public void a(g<ListView> refreshView) {
        fragment.pageIndex = 1;
    }

    @Override
    public void b(g<ListView> refreshView) {

    }

}
