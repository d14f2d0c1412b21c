/*
 * Abstract base for an order-detail screen. onCreate sets the content view, binds the header,
 * order, receiver and payment views, and builds the content of a payment-choice popup. Subclasses
 * supply onAlipayPay and onWechatPay. The popup rows reach those hooks through AlipayClickListener
 * and WechatPayClickListener, which close the popup first. The PopupWindow itself is created on
 * the first showPopup call and reused after that. The back and pay buttons report to onClick,
 * which does nothing unless a subclass overrides it.
 */
package com.example.csmall.Activity.OrderManagement;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;

public abstract class OrderDetailActivity2 extends BaseActivity implements
		View.OnClickListener {
	protected ImageView backButton;
	protected TextView confirmButton;
	public TextView hintView;
	protected ListView goodsList;
	protected String orderId;
	protected TextView orderNoView;
	protected TextView orderTimeView;
	protected TextView payButton;
	public TextView payTypeView;
	protected TextView phoneView;
	public int currentMode;
	/**
	 * Null until the first showPopup; the popup listeners reach it through this package-visible
	 * field.
	 */
	protected PopupWindow popupWindow;
	/**
	 * Inflated once in onCreate and shown by the single PopupWindow on every showPopup call.
	 */
	protected View popupView;
	public LinearLayout rootLayout;
	protected TextView addressView;
	protected TextView freightView;
	protected TextView receiverView;
	protected TextView statusView;
	protected TextView titleView;
	protected TextView totalView;

	private void bindPopupButtons(View popupView) {
		LinearLayout wechatPay = (LinearLayout) popupView.findViewById(R.id.layout_wechat_pay);
		LinearLayout alipay = (LinearLayout) popupView.findViewById(R.id.layout_aliplay);
		LinearLayout cancelPay = (LinearLayout) popupView.findViewById(R.id.layout_cancel_pay);
		TextView textInWechatPay = (TextView) popupView.findViewById(R.id.tv_wechat_pay);
		TextView textInAlipay = (TextView) popupView.findViewById(R.id.tv_aliplay);
		textInWechatPay.setText("微信支付");
		textInAlipay.setText("支付宝支付");
		wechatPay.setOnClickListener(new WechatPayClickListener(this));
		alipay.setOnClickListener(new AlipayClickListener(this));
	}

	public void showPopup(View parent) {
		// Size, focus and backdrop are set only when the window is first created; later calls just
		// show the same window again.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			// semi-transparent black backdrop
			ColorDrawable dw = new ColorDrawable(-1879048192);
			// The backdrop is set together with focus; on older Android versions a PopupWindow
			// without a background drawable does not dismiss on Back or on outside touches.
			popupWindow.setBackgroundDrawable(dw);
		}
		// 80 = Gravity.BOTTOM
		popupWindow.showAtLocation(parent, 80, 0, 0);

		// Attached again on every show; a finger lifted on the popup content dismisses the window,
		// which exists by this point.
		popupView.setOnTouchListener(new PopupTouchListener(this));
	}

	/**
	 * Overridable source of the content view used in onCreate; the layout it returns must contain
	 * root_layout and every id that onCreate looks up.
	 */
	protected View createPopupContent() {
		return View.inflate(this, R.layout.activity_base, null);
	}

	protected abstract void onAlipayPay();

	/**
	 * Receives clicks from backButton and payButton; it is empty here, so those buttons do nothing
	 * unless a subclass overrides it.
	 */
	public void onClick(View v) {

	}

	protected abstract void onWechatPay();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(createPopupContent());
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		// The popup content is built here, before any showPopup call, so showPopup can hand it to
		// the PopupWindow.
		popupView = View.inflate(this, R.layout.popupwindow, null);
		popupView.findViewById(R.id.layout_popup_header).setVisibility(View.GONE);
		bindPopupButtons(popupView);
		// The order id comes from the launching Intent's "value" extra and is null when that extra
		// is absent.
		orderId = getIntent().getStringExtra("value");
		titleView = (TextView) findViewById(R.id.titleView);
		backButton = (ImageView) findViewById(R.id.backView);
		titleView.setText("订单详情");
		backButton.setImageResource(R.drawable.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		statusView = (TextView) findViewById(R.id.statusView);
		totalView = (TextView) findViewById(R.id.totalView);
		freightView = (TextView) findViewById(R.id.freightView);
		orderNoView = (TextView) findViewById(R.id.orderNoView);
		orderTimeView = (TextView) findViewById(R.id.oederTimeView);
		payTypeView = (TextView) findViewById(R.id.payTypeView);
		receiverView = (TextView) findViewById(R.id.receiverView);
		phoneView = (TextView) findViewById(R.id.phoneView);
		addressView = (TextView) findViewById(R.id.addressView);
		goodsList = (ListView) findViewById(R.id.goodsList);
		payButton = (TextView) findViewById(R.id.payButton);
		payButton.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.confirmButton);
		hintView = (TextView) findViewById(R.id.hintView);
	}
}
