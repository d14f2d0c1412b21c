/*
 * Receives crowdfunding detail data for CrowdFundActivity, stores it, fills the deposit and
 * buyer-count labels, then calls onSecondReady on the activity's refresher.
 */
package com.example.csmall.module.mall;

import com.example.csmall.model.mall.CrowdFundDetailData;
import com.example.csmall.business.request.ResultListener;

class CrowdFundDetailCallback implements ResultListener<CrowdFundDetailData> {
    final CrowdFundActivity activity;

    CrowdFundDetailCallback(final CrowdFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean ok, final CrowdFundDetailData data) {
        // Stored first because the two labels below read the values back from this activity field.
        this.activity.fundDetail=data;
        this.activity.subscriptionText.setText(String.format("预付定金 ¥%s", this.activity.fundDetail.subscription));
        this.activity.buyCountText.setText(String.format("已有%s购买", this.activity.fundDetail.buyCount));
        this.activity.refresher.onSecondReady();
    }

    @Override
    public void onError(final int errno, final String err) {
    }
}
