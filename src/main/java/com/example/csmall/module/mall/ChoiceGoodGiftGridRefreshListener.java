/*
 * Loads further pages when the product grid is pulled up; pulling down does nothing. Each pull-up
 * requests the next page of the prize list, filtered by the selected id when one is set.
 */
package com.example.csmall.module.mall;

import android.widget.GridView;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;

class ChoiceGoodGiftGridRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<GridView> {
    final ChoiceGoodGiftActivity activity;

    ChoiceGoodGiftGridRefreshListener(ChoiceGoodGiftActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> refreshView) {
        // The page advances before the request and the page handler steps it back on failure, so a
        // failed page 2 is asked for again on the next pull.
        activity.page++;
        String url = ApiUrls.wapPrizeListUrl + "?page=" + activity.page;
        if (activity.selectedId != null) {
            url += "&id=";
            url += activity.selectedId;
        }
        HttpHelper.get(url, new ChoiceGoodGiftPageHandler(this));
    }
}
