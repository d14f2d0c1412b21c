package com.example.csmall.module.mall;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class SaleLoadMoreCallback extends d<String> {
    final SaleLoadMoreListener listener;


    SaleLoadMoreCallback(SaleLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    @Override
    public void a(i<String> responseInfo) {
        listener.activity.refreshGridView.onRefreshComplete();
        listener.activity.productModel = JsonHelper.fromJson(responseInfo.a, ProductBaseModel.class);
        if (listener.activity.productModel != null && listener.activity.productModel.success && listener.activity.gridAdapter != null) {
            listener.activity.gridAdapter.appendItems(listener.activity.productModel.data.productList);
            listener.activity.updateLoadMode(listener.activity.gridAdapter, listener.activity.productModel.data, listener.activity.refreshGridView);
        }
    }

    @Override
    public void a(b_2 e, String s) {
        listener.activity.pageNo--;
        listener.activity.refreshGridView.onRefreshComplete();
    }
}
