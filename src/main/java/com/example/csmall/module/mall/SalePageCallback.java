/*
 * Handles the response for one sale page chosen by tab. On success it hides loadingView6, replaces
 * the grid items with the parsed products, sets the adapter again and updates the load mode. On
 * failure it shows an error that reloads the same page number when tapped.
 */
package com.example.csmall.module.mall;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class SalePageCallback extends RequestCallBack<String> {
    final SaleActivity activity;
    /**
     * The page is kept so that SaleRetryPageClickListener can request the same page again.
     */
    final int page;


    SalePageCallback(SaleActivity saleActivity, int page) {
        this.activity = saleActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingView6.hide();
        activity.productModel = JsonHelper.fromJson(responseInfo.result, ProductBaseModel.class);
        if (activity.productModel != null && activity.productModel.success) {
            if (activity.gridAdapter != null) {
                activity.gridAdapter.setItems(activity.productModel.data.productList);
                // Unlike load-more, which appends items, this replaces them and sets the adapter
                // on the grid again.
                activity.refreshGridView.setAdapter(activity.gridAdapter);
                activity.updateLoadMode(activity.gridAdapter, activity.productModel.data, activity.refreshGridView);
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingView6.showError("");
        activity.loadingView6.setOnClickListener(new SaleRetryPageClickListener(this));
    }
}
