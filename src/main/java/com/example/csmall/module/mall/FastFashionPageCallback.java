/*
 * Loads one specific page of FastFashion products. Success hides the loading view, replaces the
 * adapter's items, reattaches the adapter to the grid and updates the load mode. Failure shows an
 * error in loadingView5 and makes it clickable to retry the same page.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class FastFashionPageCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FastFashion fashion;
    /**
     * The page this request asked for, kept so that a retry requests exactly that page again.
     */
    final int pageIndex;

    FastFashionPageCallback(final FastFashion fashion, final int index) {
        super();
        this.fashion = fashion;
        this.pageIndex = index;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException exception, final String strMsg) {
        this.fashion.loadingView5.showError("");
        // Each failure installs a new retry listener that carries this callback and its pageIndex.
        this.fashion.loadingView5.setOnClickListener(new FastFashionPageRetryListener(this));
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        this.fashion.loadingView5.hide();

        this.fashion.productModel = JsonHelper.fromJson(response.result, ProductBaseModel.class);
        if (null != this.fashion.productModel && this.fashion.productModel.success && null != this.fashion.adapter) {
            this.fashion.adapter.setItems(this.fashion.productModel.data.productList);
            this.fashion.gridView.setAdapter(this.fashion.adapter);
            this.fashion.updateLoadMode(this.fashion.adapter, this.fashion.productModel.data, this.fashion.gridView);
        }

    }
}
