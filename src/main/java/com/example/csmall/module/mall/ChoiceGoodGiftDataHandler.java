/*
 * Handles the first product list response for ChoiceGoodGiftActivity. After a successful parse, it
 * fills the tab header from the prize list the first time only. It then refreshes the grid
 * adapter, stores the prize list on the activity and updates the load mode. On failure, the main
 * loading view shows an error, and tapping it retries the whole list through loadList.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

import java.util.ArrayList;

class ChoiceGoodGiftDataHandler extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final ChoiceGoodGiftActivity activity;

    ChoiceGoodGiftDataHandler(ChoiceGoodGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) {
        activity.loadingView.showError("");
        activity.loadingView.setOnClickListener(new ChoiceGoodGiftRetryClickListener(this));
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        activity.loadingView.hide();
        activity.productModel = JsonHelper.fromJson(responseInfo.result, ProductBaseModel.class);
        // A null model or a false success flag stops here, after the loading view has already been
        // hidden, so neither the tabs nor the grid change.
        if (activity.productModel == null || !activity.productModel.success) {
            return;
        }
        // tab titles are built only once, from the first prize list received
        if (activity.names == null) {
            activity.names = new ArrayList<>();
            for (int index = 0; index < activity.productModel.data.prizeList.size(); index++) {
                String name = activity.productModel.data.prizeList.get(index).name;
                activity.names.add(name);
            }
            // Header styling is applied together with the titles, so it also happens only once.
            activity.tabHeader.setTextSize(14);
            activity.tabHeader.setIndicatorStyle("#c62026", R.drawable.ic_line_tab_select);
            activity.tabHeader.setTitles(activity.names);

        }
        // The tab click listener is attached on every success, even when the titles were already
        // built.
        activity.tabHeader.setOnClickListener(activity.clickListener);
        activity.adapter.setItems(activity.productModel.data.productList);
        activity.adapter.notifyDataSetChanged();
        activity.prizeItems = activity.productModel.data.prizeList;
        activity.updateLoadMode(activity.adapter, activity.productModel.data, activity.gridView);
    }
}
