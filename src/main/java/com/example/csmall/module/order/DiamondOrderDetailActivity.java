/*
 * Loads one diamond order by the "value" intent extra, finishing at once without it. It binds the
 * order to the inherited order views and takes deposit or balance payment. loadOrderDetail hands
 * the reply to DiamondOrderCallback. The payment methods read orderDetail.data, so it must be set
 * before a pay action runs. The pay button sets currentMode to 1000 (deposit) and the balance
 * entry sets 1001, each before showing the payment popup.
 */
package com.example.csmall.module.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.Activity.OrderManagement.OrderDetailActivity2;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.pay.alipay.AlipayOrderTask;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.order.DiamondOrderDetailModel;
import com.example.csmall.model.order.StageOrderDetailModel;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.wxapi.WxPayUtils;

import java.lang.ref.WeakReference;

public class DiamondOrderDetailActivity extends OrderDetailActivity2 implements View.OnClickListener {
    
    String orderValue;
    View contentView;
    /**
     * Read by the payment methods; nothing in this class assigns it.
     */
    DiamondOrderDetailModel orderDetail;
 
    /**
     * Kept here because the Alipay task and PayInfo get this listener only through WeakReferences.
     */
    ForegroundListener payCallback = new DiamondPayCallback(this);

    
    /**
     * The branches are exclusive. 99 means the deposit is paid and locks the button, 1 shows the
     * deposit due, and 3 locks it as "payment complete" with the delivery text if present. Other
     * values change nothing.
     */
    private void showPayStatus(StageOrderDetailModel.OrderDetailData order) {
    	Log.d("DiamondOrderDetail", "data.payStatus = " + order.payStatus);
    	if(order.payStatus == 99) {
    		freightView.setText("已付定金：" + order.subscription);   
    		payButton.setText("已支付定金");
			payButton.setEnabled(false);
			ViewAlphaUtil.applyAlpha(payButton, null);
    	} else if(order.payStatus == 1) {
    		freightView.setText("应付定金：" + order.subscription);
    	} else if(order.payStatus == 3) {
    		payButton.setText("支付完成");
			payButton.setEnabled(false);
			ViewAlphaUtil.applyAlpha(payButton, null);
			
			if(order.deliveryStatusText != null) {
				confirmButton.setVisibility(View.VISIBLE);
				confirmButton.setText("物流信息： " + order.deliveryStatusText);
			}
    	}
    }
    
    /**
     * The balance entry is visible only for payStatus 99, the state showPayStatus labels "deposit
     * paid".
     */
    private void updatePayButton(StageOrderDetailModel.OrderDetailData order) {
    	if(order.payStatus == 99) {
    		payTypeView.setVisibility(View.VISIBLE);
    		payTypeView.setOnClickListener(this);
    	} else {
    		payTypeView.setVisibility(View.GONE);
    	}
    }
    
    /**
     * Shows order.amount, not a display string. The same record feeds the status, the buttons and
     * the product list.
     */
    final void bindOrderDetail(StageOrderDetailModel.OrderDetailData order) {
        statusView.setText(order.statusText);
        
        showPayStatus(order);
        
        updatePayButton(order);
        
        totalView.setText("订单金额：" + order.amount);
        orderNoView.setText("编号:" + order.code);
        orderTimeView.setText(DateUtils.formatUnixDate(order.time));
        receiverView.setText(order.consigneeName);
        phoneView.setText("手机号码:" + order.consigneeMobile);
        addressView.setText("收货地址:" + order.deliveryAddress);
    	
        DiamondProductAdapter productAdapter = new DiamondProductAdapter(this, order.list, this);
        
        goodsList.setAdapter(productAdapter);
    }
    
    /**
     * The id is appended to diyOrderUrl with no separator.
     */
    protected void loadOrderDetail(String orderId) {
    	HttpHelper.get(ApiUrls.diyOrderUrl + orderId, new DiamondOrderCallback(this));
    }

	@Override
	protected View createPopupContent() {
		return View.inflate(this, 2130903085, null);
	}


	/**
	 * Both modes pay data.id through the same URL, so deposit and balance are not told apart on
	 * this path.
	 */
	@Override
	protected void onWechatPay() {
        String payUrl = ApiUrls.diyWechatPayUrl;
        String tradeNo = orderDetail.data.id;
        
        if(payUrl != null) {
        	WxPayUtils wxPayUtils = new WxPayUtils(this, payCallback);
        	wxPayUtils.sendPayRequest(payUrl, tradeNo);
        }
	}


	/**
	 * Both modes use diyAliPayUrl and data.id; they differ only in the amount put in payData.name.
	 * The popup is closed once the task starts, which the WeChat path does not do here.
	 */
	@Override
	protected void onAlipayPay() {
        String payUrl = null;
        String tradeNo = null;
        Log.d("DiamondOrderDetail", "payType = " + currentMode);
        PayInfo payData = new PayInfo();
        payData.callback = new WeakReference<ForegroundListener>(payCallback);
        payData.activity = this;
        payData.tradeNo = orderDetail.data.id;
        
        if(currentMode == 1000) {					// 支付订金
        	payUrl = ApiUrls.diyAliPayUrl;
        	payData.name = orderDetail.data.subscription;
        	tradeNo = orderDetail.data.id;
        } else if(currentMode == 1001) {      // 支付尾款
        	payUrl = ApiUrls.diyAliPayUrl;
        	// For example, amount "5000" and subscription "1000" give 4000.0, sent as "4000.0". A
        	// non-numeric field throws NumberFormatException.
        	Double balance = Double.parseDouble(orderDetail.data.amount) - 
        			Double.parseDouble(orderDetail.data.subscription);
            payData.name = "" + balance;
        	tradeNo = orderDetail.data.id;
        	Log.d("DiamondOrderDetail", "payData.money = " + payData.name);
        }
        Log.d("DiamondOrderDetail", "payUrl = " + payUrl);
        new AlipayOrderTask(payUrl, tradeNo, this, new WeakReference<ForegroundListener>(payCallback), payData).confirmOrder();
	    popupWindow.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		// currentMode is set before showPopup, because the pay methods read it once a payment type
		// is chosen in the popup.
		switch (v.getId()) {
		case R.id.payTypeView:			// 支付尾款
			currentMode = 1001;
			showPopup(v);
			break;
		case R.id.payButton:  // 支付订金
			currentMode = 1000;
			showPopup(v);
			break;
		case R.id.backView:
			this.finish();
			break;
		default:
			break;
		}
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        contentView = findViewById(R.id.content_layout);
        orderValue = getIntent().getStringExtra("value");
        
        // Returns right after finish so that no request is built from a null id.
        if(orderValue == null) {
        	finish();
        	return;
        }
        
        loadOrderDetail(orderValue);	// 读取订单信息并刷新
    }
}
