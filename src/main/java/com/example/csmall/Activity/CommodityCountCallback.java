package com.example.csmall.Activity;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.CommodityListMode;
import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;

    class CommodityCountCallback extends d<String> {
        final CommodityFilterAdapter adapter;

        CommodityCountCallback(CommodityFilterAdapter commodityFilterAdapter) {
            this.adapter = commodityFilterAdapter;
        }

        @Override
        public void a(i<String> result) {
            // Only a non-null model with success set updates the count, e.g. a total of 42 shows
            // "42个结果".
            CommodityListMode model = JsonHelper.fromJson(
                    result.a, CommodityListMode.class);
            if (model != null && model.success) {
                long total = model.data.total;
                if (adapter.activity.resultCountView != null) {
                    adapter.activity.resultCountView.setText( total + "个结果");
                }
            }
        }

        /**
         * This overload does nothing, so the previous count stays on screen.
         */
        @Override
        public void a(b_2 error, String msg) {
        }
    }
