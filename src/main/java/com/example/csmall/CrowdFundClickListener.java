/*
 * Handles clicks on a crowd-fund row button. It reads the item the adapter stored as the button's
 * tag and opens CrowdFundActivity with the product id and crowd-fund id as extras.
 */
package com.example.csmall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.model.mall.CrowdFundModel;
import com.example.csmall.module.mall.CrowdFundActivity;

class CrowdFundClickListener implements View.OnClickListener {
    final CrowdFundAdapter adapter;

    CrowdFundClickListener(CrowdFundAdapter crowdFundAdapter) {
        this.adapter = crowdFundAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The tag must be the CrowdFundModel.DataList set in getView; any other object throws a
        // ClassCastException, and a null tag makes the next lines throw.
        CrowdFundModel.DataList dataList = (CrowdFundModel.DataList) view.getTag();
        Intent intent = new Intent(this.adapter.activity, CrowdFundActivity.class);
        intent.putExtra("BUNDLE_KEY_PARAM", dataList.productId);
        intent.putExtra("BUNDLE_KEY_CROWD_FUND", dataList.id);
        this.adapter.activity.startActivity(intent);
    }
}
