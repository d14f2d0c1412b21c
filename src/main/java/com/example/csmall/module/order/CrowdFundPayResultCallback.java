/*
 * Alipay result listener for CrowdFundOrderFragment. On success it opens CrowdFundOrderActivity
 * and dismisses the payment popup. On failure it logs the message and dismisses the popup. Both
 * paths read payPopup, which showPayPopup creates.
 */
package com.example.csmall.module.order;

import android.content.Intent;
import android.util.Log;

import com.example.csmall.MyApplication;
import com.example.csmall.component.ForegroundListener;

class CrowdFundPayResultCallback implements ForegroundListener {
    final CrowdFundOrderFragment fragment;

    CrowdFundPayResultCallback(CrowdFundOrderFragment crowdfundorderfragment) {
        this.fragment = crowdfundorderfragment;
    }

    @Override
    public void onForeground() {
        Intent crowdfund = new Intent(MyApplication.getInstance(), CrowdFundOrderActivity.class);
        fragment.startActivity(crowdfund);
        fragment.payPopup.dismiss();
    }

    @Override
    public void onFailure(int i, String s) {
        Log.d(CrowdFundOrderFragment.LOG_TAG, "MSG = " + s);
        fragment.payPopup.dismiss();
    }
}
