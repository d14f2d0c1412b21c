/*
 * Maps pull gestures to page loads. Pulling down resets pageIndex to 1 and fetches page one, so
 * the callback replaces the list. Pulling up fetches the current pageIndex, which the callback
 * appends and then advances.
 */
package com.example.csmall.module.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class OrderRefreshListener2 implements OnRefreshListener2<ListView> {
    final DiamondOrderFragment fragment;
    OrderRefreshListener2(DiamondOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.pageIndex = 1;
        this.fragment.loadPage("1");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.loadPage(String.valueOf(this.fragment.pageIndex));
    }
}
