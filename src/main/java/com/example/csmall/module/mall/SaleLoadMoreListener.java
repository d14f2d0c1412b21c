/*
 * On pull-up, advances the activity's page number and requests that page of the sale list,
 * restricted to the selected id when one is set. Pull-down does nothing.
 */
package com.example.csmall.module.mall;

import android.widget.GridView;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SaleLoadMoreListener implements OnRefreshListener2<GridView> {
    final SaleActivity activity;


    SaleLoadMoreListener(SaleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // pageNo is incremented before the request and decremented by SaleLoadMoreCallback on
        // failure. For example, pageNo 1 becomes 2 and requests "?page=2", with "&id=" appended
        // when selectedId is set.
        activity.pageNo++;
        String newUrl = ApiUrls.wapSaleListUrl + "?page=" + activity.pageNo;
        if (activity.selectedId != null) newUrl += "&id=" + activity.selectedId;
        HttpHelper.get(newUrl, new SaleLoadMoreCallback(this));
    }
}
