/*
 * Handles the product response for one category tab of ChoiceGoodGiftActivity, replacing the
 * grid's items and setting its adapter again. On failure it shows an error in loadingView4, and
 * tapping that view retries the same tab.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class ChoiceGoodGiftCategoryHandler extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final ChoiceGoodGiftActivity activity;

    /**
     * This is the tab whose detail was requested, kept so that a retry reloads the same tab.
     */
    final int tabIndex;

    ChoiceGoodGiftCategoryHandler(ChoiceGoodGiftActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) {
        activity.loadingView4.showError("");
        activity.loadingView4
                .setOnClickListener(new ChoiceGoodGiftCategoryClickListener(this));
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        activity.loadingView4.hide();
        activity.productModel = JsonHelper.fromJson(responseInfo.result, ProductBaseModel.class);
        // A null model or a false success flag stops here; by then the loading view is already
        // hidden, so the grid keeps its old items.
        if (activity.productModel == null || !activity.productModel.success) {
            return;
        }
        if (activity.adapter != null) {
            activity.adapter.setItems(activity.productModel.data.productList);
            activity.gridView.setAdapter(activity.adapter);
            activity.updateLoadMode(activity.adapter, activity.productModel.data,
                    activity.gridView);
        }
    }
}
