/*
 * Stores the diamond data result on the RingActivity, where the subscribe click checks it for
 * null. Errors are ignored, so diamondData keeps its earlier value.
 */
package com.example.csmall.module.mall;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.diamond.DiamondModel;

class RingDataCallback implements ResultListener<DiamondModel.Data> {
    final RingActivity activity;


    RingDataCallback(RingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(boolean success, DiamondModel.Data result) {
        activity.diamondData = result;
    }


    @Override
    public void onError(int statusCode, String errorMessage) {
    }
}
