/*
 * Loads one order by the id passed in the "value" intent extra and shows it with deposit and
 * balance payment actions. onCreate sets up the title bar and calls loadOrderDetail. The HTTP
 * callback then stores the parsed reply in orderDetail and calls bindOrderDetail and
 * refreshPayState. Every later method reads orderDetail, so each one needs that reply to have
 * arrived. currentMode picks the payment: 1000 is the deposit, set by the pay button, and 1001 is
 * the balance. onWechatPay and onAlipayPay choose the URL and id from it, and payment results
 * return through payCallback.
 */
package com.example.csmall.module.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Activity.OrderManagement.OrderDetailActivity2;
import com.example.csmall.Activity.OrderManagement.OrderItemAdapter;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.pay.PayInfo;
import com.example.csmall.business.pay.alipay.AlipayOrderTask;
import com.example.csmall.business.request.RequestSender;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.order.CrowdFundOrderDetail;
import com.example.csmall.model.order.StageOrderDetailModel;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.wxapi.WxPayUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

public class CrowdFundOrderDetailActivity extends OrderDetailActivity2 implements View.OnClickListener {
    
    /**
     * Order id from the "value" extra; it is appended to the detail URL.
     */
    protected String orderValue;
    /**
     * Null until CrowdFundOrderDetailCallback assigns the parsed reply.
     */
    CrowdFundOrderDetail orderDetail;
    private OrderItemAdapter productAdapter;
    protected View headerView;
    LinearLayout contentLayout;
    SimpleDateFormat dateFormat;
	
	/**
	 * The Alipay path receives this listener only through WeakReferences, so this field is what
	 * keeps it reachable while a payment runs.
	 */
	ForegroundListener payCallback = new CrowdFundPayCallback(this);
	
	/**
	 * The two checks are independent, so when both match the second one's text wins. payStatus 3
	 * locks the button as "deposit paid". orderDetail.data.orderPayStatus 3 relabels it "payment
	 * complete" and shows the delivery text if there is one. The callback passes orderDetail.data
	 * as order, so both checks read the same record.
	 */
	void refreshPayState(StageOrderDetailModel.OrderDetailData order) {
		if(order.payStatus == 3) {
			payButton.setText("已支付定金");
			payButton.setEnabled(false);
			ViewAlphaUtil.applyAlpha(payButton, null);
		} 
		
		if(orderDetail.data.orderPayStatus == 3) {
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
     * refreshSubscriptionText and refreshButtons read orderDetail rather than the argument, so the
     * two must hold the same data.
     */
    void bindOrderDetail(StageOrderDetailModel.OrderDetailData order) {
        statusView.setText(order.statusText);
        
        refreshSubscriptionText();
        
        refreshButtons();
        
        totalView.setText("订单金额：" + order.amountForShow);
        orderNoView.setText("编号:" + order.code);
        orderTimeView.setText(DateUtils.formatUnixDate(order.time));
        receiverView.setText(order.consigneeName);
        phoneView.setText("手机号码:" + order.consigneeMobile);
        addressView.setText("收货地址:" + order.deliveryAddress);
    	
        // Product rows send their clicks to this activity through the third argument.
        productAdapter = new CrowdFundProductAdapter(this, order.list, this);
        
        goodsList.setAdapter(productAdapter);
    }
    
    /**
     * The id is appended to cforderDetailUrl with no separator.
     */
    void loadOrderDetail(String orderId) {
        Log.d("CrowdFundOrderDetail", "URL = " + ApiUrls.cforderDetailUrl + orderId);
    	HttpHelper.get(ApiUrls.cforderDetailUrl + orderId, new CrowdFundOrderDetailCallback(this));
    }
    
    /**
     * Only payStatus 3 or 1 writes freightView; any other value leaves its previous text. For
     * example, 3 with subscription "200" shows "已付定金：200".
     */
    private void refreshSubscriptionText() {
    	if(orderDetail.data.payStatus == 3) {
    		freightView.setText("已付定金：" + orderDetail.data.subscription);   
    	} else if(orderDetail.data.payStatus == 1) {
    		freightView.setText("应付定金：" + orderDetail.data.subscription);
    	}
    }
    
    /**
     * The balance entry shows only when the deposit is paid (payStatus 3) and orderPayStatus is
     * not 3. The second check then hides it for orderPayStatus 5, 3, 4, 21 or 12, even if the
     * first check showed it. For example, payStatus 3 with orderPayStatus 12 is shown and then
     * hidden.
     */
    private void refreshButtons() {
    	if(orderDetail.data.payStatus == 3 && orderDetail.data.orderPayStatus != 3) {
    		payTypeView.setVisibility(View.VISIBLE);
    		// Routes taps to the payTypeView case of onClick.
    		payTypeView.setOnClickListener(this);
    	} else {
    		payTypeView.setVisibility(View.GONE);
    	}
    	if(orderDetail.data.orderPayStatus == 5 || orderDetail.data.orderPayStatus == 3 ||
    		orderDetail.data.orderPayStatus == 4 || orderDetail.data.orderPayStatus == 21 ||
    		orderDetail.data.orderPayStatus == 12) {
    		payTypeView.setVisibility(View.GONE);
    	}
    }

	@Override
	protected View createPopupContent() {
		return View.inflate(this, 2130903085, null);
	}


	/**
	 * Deposit mode pays data.id through subscriptionWechatPayUrl, and balance mode pays
	 * data.orderId through weiXinPayUrl. Any other mode leaves payUrl null, and no request is
	 * sent.
	 */
	@Override
	protected void onWechatPay() {
        String payUrl = null;
        String index = null;
        
        if(currentMode == 1000) {
        	payUrl = ApiUrls.subscriptionWechatPayUrl;
        	index = orderDetail.data.id;
        } else if(currentMode == 1001) {
        	payUrl = ApiUrls.weiXinPayUrl;
        	index = orderDetail.data.orderId;
        }
        
        if(payUrl != null) {
        	WxPayUtils wxPayUtils = new WxPayUtils(this, payCallback);
        	wxPayUtils.sendPayRequest(payUrl, index);
        }
	}


	/**
	 * PayInfo always carries the weak callback, this activity and data.id, while its name field
	 * carries the amount for the chosen mode. In balance mode the AlipayOrderTask gets
	 * data.orderId as its trade number, but payData.tradeNo stays data.id.
	 */
	@Override
	protected void onAlipayPay() {
        String payUrl = null;
        String tradeNo = null;
        PayInfo payData = new PayInfo();
        payData.callback = new WeakReference<ForegroundListener>(payCallback);
        payData.activity = this;
        payData.tradeNo = orderDetail.data.id;
        
        if(currentMode == 1000) {					// 支付定金
        	payUrl = ApiUrls.subscriptionAliPayUrl;
        	tradeNo = orderDetail.data.id;
        	payData.name = orderDetail.data.subscription;
        } else if(currentMode == 1001) {      // 支付尾款
        	payUrl = ApiUrls.alipayPayUrl;
        	// The balance is the shown amount minus the deposit, both parsed as doubles: "1000"
        	// and "200" give 800.0, so name becomes "800.0". A non-numeric string throws
        	// NumberFormatException.
        	Double balance = Double.parseDouble(orderDetail.data.amountForShow) - 
        			Double.parseDouble(orderDetail.data.subscription);
            payData.name = "" + balance;
        	tradeNo = orderDetail.data.orderId;
        	Log.d("CrowdFundOrderDetail", "payData.money = " + payData.name);
        }
        new AlipayOrderTask(payUrl, tradeNo, this, new WeakReference<ForegroundListener>(payCallback), payData).confirmOrder();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:  // 返回按钮
			finish();
			break;
		// Only the deposit mode is set here, before the popup whose choice calls onWechatPay or
		// onAlipayPay.
		case R.id.payButton:
			currentMode = 1000;
			showPopup(v);
			break;
		case R.id.payTypeView: {
			Log.d("CrowdFundOrderDetail", "PAY BALANCE...");
			// The balance tap does not set currentMode here. It asks for the server time first and
			// hands the tapped view to CrowdFundTimeCallback.
			RequestSender.getInstance().getServerTime(new CrowdFundTimeCallback(this, v));
			break;
		}
		default:
			break;
		}
	}


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        contentLayout = (LinearLayout)findViewById(R.id.content_layout);
        headerView = View.inflate(this, 2130903269, null);
        headerView.findViewById(R.id.ll_refund).setVisibility(View.GONE);
        
        orderValue = getIntent().getStringExtra("value");
        
        titleView = (TextView)findViewById(R.id.title_text);
        backButton = (ImageView)findViewById(R.id.title_back);
        
        titleView.setText("订单详情");
        backButton.setImageResource(2130837626);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        
        // Without the extra no request is sent, and the screen stays as laid out.
        if(orderValue != null) {
        	loadOrderDetail(orderValue);	// 读取订单信息并刷新
        }
    }
}
