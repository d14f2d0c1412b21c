/*
 * Handles the logistics query result for LogisticsInfoActivity. A missing reply or state gives a
 * fallback header: the extras' company name and waybill with a failure line. Otherwise the numeric
 * state is mapped to a label and the reply's company and number are shown. Both paths attach a new
 * adapter and hide the loading view. onError only logs and toasts.
 */
package com.example.csmall.module.order;

import android.util.Log;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.order.LogisticsInfoModel;

class LogisticsInfoCallback implements ResultListener<LogisticsInfoModel.Data> {

	final LogisticsInfoActivity activity;
	LogisticsInfoCallback(LogisticsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		Log.i("LogisticsInfoActivity", errorCode + errorMessage);
		ToastUtils.showToast("物流信息获取失败");
	}

	@Override
	public void onResult(boolean success, LogisticsInfoModel.Data data ) {
		// Stored before the checks so the new adapter reads the same object; a null here gives it
		// zero rows.
		activity.logisticsData = data;
        
    	// The success flag is not consulted; only a null reply or a null state goes down this
    	// path.
    	if(activity.logisticsData == null || activity.logisticsData.state == null) {
    		ToastUtils.showToast("物流信息获取失败");
    		activity.companyText.setText(activity.companyName);			// 发货公司名字
    		activity.numberText.setText(activity.postId);				// 运单号
    		activity.stateView.setText("物流信息获取失败");    			// 货运状态
    		activity.adapter = new LogisticsInfoAdapter(activity);
    		activity.listView.setAdapter(activity.adapter);
    		activity.loadingView.hide();
    		return;
    	}
    	Log.i("LogisticsInfoActivity", "物流状态编号：" + activity.logisticsData.state);
    	// A non-numeric state throws NumberFormatException. Codes outside 0 to 6 leave
    	// stateDescription as it was, either the previous label or null.
    	switch(Integer.parseInt(activity.logisticsData.state)) {
    	case 0:
    		activity.stateDescription = "在途";
    		break; 
    	case 1:
    		activity.stateDescription = "揽件";
    		break; 
    	case 2:
    		activity.stateDescription = "疑难";
    		break;
    	case 3:
    		activity.stateDescription = "签收";
    		break;
    	case 4:
    		activity.stateDescription = "退签";
    		break;
    	case 5:
    		activity.stateDescription = "派件";
    		break;
    	case 6:
    		activity.stateDescription = "退回";
    		break; 
    	default:
    		break;
    	}
		activity.companyText.setText(activity.logisticsData.com);			// 发货公司名字
		activity.numberText.setText(activity.logisticsData.nu);				// 运单号
		activity.stateView.setText(activity.stateDescription);    			// 货运状态
		// A fresh adapter is made for each result, such as after every resume.
		activity.adapter = new LogisticsInfoAdapter(activity);
		activity.listView.setAdapter(activity.adapter);
		activity.loadingView.hide();
	}
}
