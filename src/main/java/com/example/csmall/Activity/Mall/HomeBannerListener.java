/*
 * Receives the home banner data. Failures are only logged, while results are stored on the
 * fragment and rebuilt into banner image views that replace the banner's pages.
 */
package com.example.csmall.Activity.Mall;

import com.example.csmall.AppLog;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.MallTopData;

import java.util.List;

class HomeBannerListener implements ResultListener<List<MallTopData.SmallTopDataItem>> {
    final HomeFragment fragment;

    HomeBannerListener(HomeFragment f) {
        fragment = f;
    }

    @Override
    public void onError(int errorType, String error) {
        AppLog.log("HomeFragment", "mHeadListener onFailure:" + error);
    }

    @Override
    public void onResult(boolean fromCache, List<MallTopData.SmallTopDataItem> topItems) {
        AppLog.log("HomeFragment", "mHeadListener onSucess:" + topItems);
        // This must be assigned before buildBannerViews is called, because that method reads
        // topItems.
        fragment.topItems = topItems;
        fragment.bannerView.setViews(fragment.buildBannerViews());
    }
}
