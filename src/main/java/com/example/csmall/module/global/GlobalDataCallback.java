/*
 * Builds the upper part of the global screen once its data arrives. It stores the result on the
 * activity, loads the icon images, then installs the icon grid, pager, banner, refresh listener,
 * tabs and page listener. Errors and a null data field both show the retry error view.
 * GlobalRefreshListener and GlobalPageChangeListener reach the activity through this object.
 */
package com.example.csmall.module.global;

import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.global.GlobalModel;

class GlobalDataCallback implements ResultListener<GlobalModel> {
    final GlobalActivity activity;

    GlobalDataCallback(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.loadingView.showError("网络加载失败，请点击重试");
        activity.globalLoaded = false;
    }

    @Override
    public void onResult(boolean success, GlobalModel result) {
        // Stored before the null check, so a response without data also clears earlier data on the
        // activity.
        activity.globalData = result.data;

        if (activity.globalData == null) {
            activity.loadingView.showError("网络加载失败，请点击重试");
        } else {

            // The four fixed icon views are filled only when at least four icons came back.
            if (activity.globalData.icon != null && activity.globalData.icon.size() > 3) {
                activity.imageLoader.displayImage(DisplayUtils.buildImageUrl(activity.globalData.icon.get(0), 0, 0, 0), activity.firstIconImage);
                activity.imageLoader.displayImage(DisplayUtils.buildImageUrl(activity.globalData.icon.get(1), 0, 0, 0), activity.secondIconImage);
                activity.imageLoader.displayImage(DisplayUtils.buildImageUrl(activity.globalData.icon.get(2), 0, 0, 0), activity.thirdIconImage);
                activity.imageLoader.displayImage(DisplayUtils.buildImageUrl(activity.globalData.icon.get(3), 0, 0, 0), activity.fourthIconImage);
            }

            activity.iconAdapter = new IconGridAdapter(activity);
            activity.iconGrid.setAdapter(activity.iconAdapter);

            // GlobalPagerAdapter reads globalData when it creates pages, so it is attached only
            // after globalData is assigned.
            activity.pagerAdapter = new GlobalPagerAdapter(activity, activity.getSupportFragmentManager());
            activity.viewPager.setAdapter(activity.pagerAdapter);

            activity.setupBanner();

            activity.productGrid.setOnRefreshListener(new GlobalRefreshListener(this));
            activity.setupTabs();
            activity.viewPager.setOnPageChangeListener(new GlobalPageChangeListener(this));

            // Marked loaded before hiding, so onLoadStateChanged treats the content as ready.
            activity.globalLoaded = true;

            activity.loadingView.hide();



        }
    }
}
