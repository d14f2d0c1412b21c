/*
 * Receives the order-detail HTTP reply for CrowdFundOrderDetailActivity. It shows the content
 * area, parses the JSON body into the activity's orderDetail and, when the parse gives an object
 * whose success flag is true, binds the views and then the pay-button state. Failures are only
 * logged.
 */
package com.example.csmall.module.order;

import android.util.Log;
import android.view.View;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.order.CrowdFundOrderDetail;

class CrowdFundOrderDetailCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final CrowdFundOrderDetailActivity activity;
	CrowdFundOrderDetailCallback(CrowdFundOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception, String result) {
		Log.d("CrowdFundOrderDetail", "onFailure result = " + result);
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		Log.d("CrowdFundOrderDetail", "onSuccess  " + responseInfo.result);
        // The content is made visible before parsing, so it appears even when the reply is
        // unusable.
        activity.contentLayout.setVisibility(View.VISIBLE);
        		
        // Assigned before the check below, so the activity's payment methods see this value
        // whatever the success flag says.
        activity.orderDetail = JsonHelper.fromJson(responseInfo.result, CrowdFundOrderDetail.class);
        
        Log.d("CrowdFundOrderDetail", "mCrowdFundOrderDetail = " + activity.orderDetail);
        
        if(activity.orderDetail != null && activity.orderDetail.success) {   // 填入订单信息，刷新数据
        	Log.d("CrowdFundOrderDetail", "***********************");
        	// Both calls get orderDetail.data, the same object that refreshPayState also reads
        	// through activity.orderDetail.
        	activity.bindOrderDetail(activity.orderDetail.data);
        	activity.refreshPayState(activity.orderDetail.data);
        }
	}

}
