/*
 * Applies loaded diamond data to DiamondActivity. It stores the diamond and its ring list, shows
 * the buy button and ring list only when rings exist, and fills the price and deposit labels.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.business.request.ResultListener;

class DiamondDetailCallback implements ResultListener<DiamondModel.Data> {
    final DiamondActivity activity;

    DiamondDetailCallback(final DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean ok, final DiamondModel.Data data) {
        this.activity.diamond=data;
        this.activity.rings= data.ringList;
        // A null or empty ring list leaves both views at their current visibility, and
        // populateViews runs only when at least one ring exists.
        if (null != this.activity.rings && !this.activity.rings.isEmpty()) {
            this.activity.buyButton.setVisibility(View.VISIBLE);
            this.activity.ringList.setVisibility(View.VISIBLE);
            this.activity.ringList.populateViews();
        }
        this.activity.priceText.setText(this.activity.diamond.detail.price);
        this.activity.subscriptionText.setText(String.format("预付定金 ¥%s", this.activity.diamond.detail.subscription));
    }

    @Override
    public void onError(final int errno, final String err) {
    }
}
