/*
 * On foreground dispatch, recomputes the crowdfunding price view from fundDetail's price
 * configuration and buy count against the commodity price, so fundDetail and commodity must
 * already be set.
 */
package com.example.csmall.module.mall;

import com.example.csmall.component.ForegroundListener;

class CrowdFundPayCallback implements ForegroundListener {
    final CrowdFundActivity activity;

    CrowdFundPayCallback(final CrowdFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
        this.activity.fundView.setPriceConfigWithBase(this.activity.fundDetail.priceConfig,
                this.activity.fundDetail.buyCount, this.activity.commodity.price);
    }

    @Override
    public void onFailure(final int errno, final String err) {
    }
}
