/*
 * Loads the next product page when the grid is pulled from its end.
 */
package com.example.csmall.module.global;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GlobalRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final GlobalDataCallback adapter;

    GlobalRefreshListener(GlobalDataCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRefresh(
            PullToRefreshBase<GridView> refreshView) {
        // Raised before the request, so after page 1 the first pull asks for page 2.
        // ProductDataCallback lowers it again if that request fails.
        adapter.activity.pageIndex += 1;

        adapter.activity.loadProducts(adapter.activity.pageIndex, adapter.activity.pageSize);

    }

}
