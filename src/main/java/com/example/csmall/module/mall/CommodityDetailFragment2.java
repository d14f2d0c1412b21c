/*
 * Concrete subclass of CommodityRecommendBaseFragment whose recommend-loading and list-setup hooks
 * both do nothing.
 */
package com.example.csmall.module.mall;

public class CommodityDetailFragment2 extends CommodityRecommendBaseFragment {
    @Override
    protected void loadRecommendData() {

    }

    @Override
    protected void setupListView() {

    }
}
