/*
 * Handles a next-page response for the sale grid. On success it ends the pull-up indicator, parses
 * the page, appends its products and updates the load mode. On failure it rolls pageNo back, so
 * the next pull asks for the same page again.
 */
package com.example.csmall.module.mall;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class SaleLoadMoreCallback extends RequestCallBack<String> {
    final SaleLoadMoreListener listener;


    SaleLoadMoreCallback(SaleLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        listener.activity.refreshGridView.onRefreshComplete();
        listener.activity.productModel = JsonHelper.fromJson(responseInfo.result, ProductBaseModel.class);
        // Items are appended only for a parsed, successful response while an adapter exists.
        if (listener.activity.productModel != null && listener.activity.productModel.success && listener.activity.gridAdapter != null) {
            listener.activity.gridAdapter.appendItems(listener.activity.productModel.data.productList);
            listener.activity.updateLoadMode(listener.activity.gridAdapter, listener.activity.productModel.data, listener.activity.refreshGridView);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Undoes the increment made by SaleLoadMoreListener before the request. For example, a
        // failed request for page 3 leaves pageNo at 2, so the next pull asks for page 3 again.
        listener.activity.pageNo--;
        listener.activity.refreshGridView.onRefreshComplete();
    }
}
