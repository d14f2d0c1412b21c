/*
 * Handles a commodity data response for a RingActivity. A null result goes to onError, which only
 * shows a failure toast. A non-null result shows the choose-ring button and the bottom bar,
 * replaces the activity's spec list with the filtered extend parameters, repopulates the detail
 * list and shows the price.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.model.mall.CommodityModel;

class CommodityDataCallback2 implements ResultListener<CommodityModel.Data> {
    final RingActivity activity;


    CommodityDataCallback2(RingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(boolean success, CommodityModel.Data result) {
        // The branch depends only on whether result is null; the success flag is never read.
        if (result == null) {
            AppLog.debug("RingActivity", "result == null");
            onError(0, "result == null");
        } else {
            activity.findViewById(R.id.btn_choose_ring).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.ring_bottom_bar).setVisibility(View.VISIBLE);
            // The filtered list replaces any earlier specList before the detail views are
            // repopulated.
            activity.specList = CommodityDataLoader.filterValidParams(result.extend);
            activity.detailListView.populateViews();
            // For example, a price string "1999" is shown as "¥1999".
            activity.priceTextView.setText(String.format("¥%s", result.price));
        }
    }


    @Override
    public void onError(int statusCode, String errorMessage) {
        ToastUtils.showToast("钻石数据获取失败。没有网络，或该商品已下架");
    }
}
