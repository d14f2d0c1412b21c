/*
 * Finishes a pull-up page load for FastFashion. The grid's refresh indicator stops on both
 * outcomes. A successful parse appends the new products to the adapter, and a failure rolls back
 * the page counter that FastFashionRefreshListener advanced.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class FastFashionLoadMoreCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FastFashionRefreshListener refresher;

    FastFashionLoadMoreCallback(final FastFashionRefreshListener refresher) {
        super();
        this.refresher = refresher;
    }


    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        this.refresher.fashion.gridView.onRefreshComplete();
        // The parsed result replaces fashion.productModel whatever it holds, and the append below
        // runs only for a non-null, successful model with an adapter present.
        this.refresher.fashion.productModel = JsonHelper.fromJson(response.result, ProductBaseModel.class);
        if (null != this.refresher.fashion.productModel && this.refresher.fashion.productModel.success && null != this.refresher.fashion.adapter) {
            this.refresher.fashion.adapter.appendItems(this.refresher.fashion.productModel.data.productList);
        }
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException exception, final String strMsg) {
        // Undoing the increment makes the next pull-up request the same page again.
        this.refresher.fashion.page--;
        this.refresher.fashion.gridView.onRefreshComplete();

    }
}
