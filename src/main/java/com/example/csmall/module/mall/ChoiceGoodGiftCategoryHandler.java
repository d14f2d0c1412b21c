package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class ChoiceGoodGiftCategoryHandler extends com.b.a.c.a.d<String> {

    final ChoiceGoodGiftActivity activity;

    final int tabIndex;

    ChoiceGoodGiftCategoryHandler(ChoiceGoodGiftActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void a(com.b.a.b.b_2 e, String msg) {
        activity.loadingView4.showError("");
        activity.loadingView4
                .setOnClickListener(new ChoiceGoodGiftCategoryClickListener(this));
    }

    @Override
    public void a(com.b.a.c.i<String> responseInfo) {
        activity.loadingView4.hide();
        activity.productModel = JsonHelper.fromJson(responseInfo.a, ProductBaseModel.class);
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
