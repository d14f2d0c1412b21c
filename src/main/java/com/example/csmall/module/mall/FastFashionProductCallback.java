/*
 * Handles the initial FastFashion product list. Success fills the adapter, names the two tabs from
 * the first two prize entries, and updates the load mode. Failure shows an error on the loading
 * view, and a tap on it reruns loadList.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class FastFashionProductCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FastFashion fashion;

    FastFashionProductCallback(final FastFashion fashion) {
        super();
        this.fashion = fashion;
    }


    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        // Hidden before parsing, so the loading view goes away even when the response cannot be
        // used.
        this.fashion.loadingView.hide();
        this.fashion.productModel = JsonHelper.fromJson(response.result, ProductBaseModel.class);
        if (null != this.fashion.productModel && this.fashion.productModel.success) {
            this.fashion.adapter.setItems(this.fashion.productModel.data.productList);
            this.fashion.adapter.notifyDataSetChanged();
            this.fashion.prizeItems = this.fashion.productModel.data.prizeList;
            // Requires prizeList to be non-null with at least two entries: index 1 names the
            // second tab and index 0 names the first.
            this.fashion.tabSecond.setText(this.fashion.prizeItems.get(1).name);
            this.fashion.tabFirst.setText(this.fashion.prizeItems.get(0).name);
            this.fashion.updateLoadMode(this.fashion.adapter, this.fashion.productModel.data, this.fashion.gridView);
        }
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException exception, final String strMsg) {
        this.fashion.loadingView.showError("");
        this.fashion.loadingView.setOnClickListener(new FastFashionRetryListener(this));
    }
}
