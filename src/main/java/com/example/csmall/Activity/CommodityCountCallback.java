/*
 * Receives the product-list response requested after a filter change and shows its total as the
 * result-count label. Only the total is read from the reply; the items themselves are not used.
 */
package com.example.csmall.Activity;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.CommodityListMode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

    class CommodityCountCallback extends RequestCallBack<String> {
        final CommodityFilterAdapter adapter;

        CommodityCountCallback(CommodityFilterAdapter commodityFilterAdapter) {
            this.adapter = commodityFilterAdapter;
        }

        @Override
        public void onSuccess(ResponseInfo<String> result) {
            CommodityListMode model = JsonHelper.fromJson(
                    result.result, CommodityListMode.class);
            // A null model or a reply with success false leaves the label unchanged, as does a
            // network failure, since onFailure does nothing.
            if (model != null && model.success) {
                long total = model.data.total;
                if (adapter.activity.resultCountView != null) {
                    adapter.activity.resultCountView.setText( total + "个结果");
                }
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
        }
    }
