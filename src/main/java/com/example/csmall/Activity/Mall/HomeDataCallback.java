/*
 * Applies a page of homepage list results to HomeFragment. A page-1 result either creates the
 * adapter or replaces its items, later pages append, and each non-empty result advances the
 * fragment's pageIndex. An empty list shows an end-of-data toast, and a null result changes
 * nothing. The refresh indicator is stopped on both success and error.
 */
package com.example.csmall.Activity.Mall;

import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.adapter.HomeImageAdapter;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.HomeFragmentInfo;

import java.util.List;

/**
 * Callback for homepage list data. Updates list and adapter state.
 */
class HomeDataCallback implements ResultListener<List<HomeFragmentInfo.data>> {

    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        fragment.refreshListView.onRefreshComplete();
        Toast.makeText(
                MyApplication.getInstance(),
                "获取网络数据失败",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onResult(boolean isFirstPage, List<HomeFragmentInfo.data> result) {
        // The pull-to-refresh indicator is closed before any data check, so it stops even when the
        // result is null or empty.
        fragment.refreshListView.onRefreshComplete();
        AppLog.debug("HomeFragment", "onSucess:" + isFirstPage + " " + result);

        if (result != null) {
            fragment.infoList = result;

            if (fragment.infoList.size() > 0) {
                // A pageIndex of 1 means a fresh load. After this branch pageIndex becomes 2, so
                // the next non-empty result takes the append branch.
                if (fragment.pageIndex == 1) {
                    //如果是第一次加载的数据的适配器加载
                    if (fragment.homeAdapter == null) {
                        fragment.homeAdapter = new HomeImageAdapter(fragment.getActivity(), fragment.infoList);
                        fragment.refreshListView.setAdapter(fragment.homeAdapter);
                    } else {
                        fragment.homeAdapter.setItems(fragment.infoList);
                        fragment.homeAdapter.notifyDataSetChanged();
                        fragment.refreshListView.setAdapter(fragment.homeAdapter);
                    }
                    fragment.pageIndex += 1;
                } else {
                    // Appending relies on homeAdapter, which a page-1 result creates before any
                    // later page arrives.
                    fragment.homeAdapter.addItems(fragment.infoList);
                    fragment.homeAdapter.notifyDataSetChanged();
                    fragment.pageIndex += 1;
                }

                // PullRefreshListener reads this flag: while it is true a pull-up reloads instead
                // of fetching the next page.
                fragment.isLoading = isFirstPage;
            } else {
                // An empty list leaves pageIndex and isLoading unchanged.
                Toast.makeText(
                        MyApplication.getInstance(),
                        "数据加载完毕",
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }
}
