/*
 * Handles pull-up paging on FastFashion's grid. Each pull-up advances the page counter and
 * requests that page of the fashion list, filtered by selectedId when one is set. Pull-down does
 * nothing.
 */
package com.example.csmall.module.mall;

import android.widget.GridView;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;

class FastFashionRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<GridView> {
    final FastFashion fashion;

    FastFashionRefreshListener(final FastFashion fashion) {
        super();
        this.fashion = fashion;
    }

    @Override
    public void onPullDownToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> adapterViewPtrBase) {
    }

    @Override
    public void onPullUpToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> adapterViewPtrBase) {
        // The counter is advanced before the request, and FastFashionLoadMoreCallback decrements
        // it on failure. For example, from page 1 a pull requests page=2, and a failure sets the
        // counter back to 1.
        this.fashion.page++;
        String url = ApiUrls.wapFashionListUrl + "?page=" + this.fashion.page;
        if (null != this.fashion.selectedId) {
            url += "&id=" + this.fashion.selectedId;
        }
        HttpHelper.get(url, new FastFashionLoadMoreCallback(this));
    }
}
