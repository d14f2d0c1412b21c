/*
 * Handles the first sale-list response. It hides the loading view, parses the JSON into
 * productModel and builds the tab titles from the prize list once. It then fills the grid adapter,
 * stores the prize items and updates whether more pages can load. A failed request shows an error
 * on the loading view, and tapping it retries the fetch.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

import java.util.ArrayList;

class SaleFirstPageCallback extends RequestCallBack<String> {
    final SaleActivity activity;


    SaleFirstPageCallback(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingView.hide();
        activity.productModel = JsonHelper.fromJson(responseInfo.result, ProductBaseModel.class);
        // If parsing fails or the response is unsuccessful, the grid is left untouched, and the
        // loading view is already hidden.
        if (activity.productModel != null && activity.productModel.success) {
            // Titles are built only when none exist yet, so later responses keep the first set of
            // tabs.
            if (activity.titles == null) {
                activity.titles = new ArrayList<String>();
                for (int i = 0; i < activity.productModel.data.prizeList.size(); i++) {
                    activity.titles.add(activity.productModel.data.prizeList.get(i).name);
                }
                // Tabs appear only for two or more prizes; for example, a single prize hides the
                // header.
                if (activity.titles.size() > 1) {
                    activity.tabHeader.setVisibility(View.VISIBLE);
                    activity.tabHeader.setTitles(activity.titles);
                } else {
                    activity.tabHeader.setVisibility(View.GONE);
                }
            }
            activity.tabHeader.setOnClickListener(activity.itemClickListener);
            activity.gridAdapter.setItems(activity.productModel.data.productList);
            activity.gridAdapter.notifyDataSetChanged();
            activity.prizeItems = activity.productModel.data.prizeList;
            // The grid count is compared with data.totalLength to enable or disable pulling for
            // more.
            activity.updateLoadMode(activity.gridAdapter, activity.productModel.data, activity.refreshGridView);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingView.showError("");
        activity.loadingView.setOnClickListener(new SaleRetryClickListener(this));
    }
}
