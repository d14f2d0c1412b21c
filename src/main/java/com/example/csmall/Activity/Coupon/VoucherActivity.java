/*
 * Shows the user's vouchers split into unused and used, switched by two buttons that swap the main
 * and white colors between them. Each button calls loadVouchers with its type. That method sends a
 * GET with the user's token through a dedicated HttpUtils and passes the type on to
 * VoucherResponseCallback, so the reply can reach the matching list and adapter. The unused set
 * loads first in onCreate.
 */
package com.example.csmall.Activity.Coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.VoucherAdapter;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;
import com.example.csmall.model.VoucherModel;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class VoucherActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	/**
	 * The empty-state layout, found by the empty_view id.
	 */
	LinearLayout container;

	private Button unusedButton;
	private Button usedButton;

	ListView unusedList;
	ListView usedList;

	VoucherAdapter unusedAdapter;
	VoucherAdapter usedAdapter;

	VoucherModel model;
	Gson gson;
	private com.lidroid.xutils.HttpUtils httpClient;
	Dialog progressDialog = null;

	private void loadVouchers(String type) {

		// The user is checked on every load, so once no user is logged in, further requests stop.
		User.data user = LoginManager.getInstance().getUser();

		if (user == null) {
			ToastUtils.showToast("请先登录");
		} else {
			progressDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
			progressDialog.show();
			// The type becomes a path segment before the uid query, e.g. list/used?uid= followed
			// by the token.
			String url = "http://app.shop.example/user/coupon/list/" + type
					+ "?uid=" + user.getToken();
			// The type is handed to the callback because one request path serves both lists.
			httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new VoucherResponseCallback(
					this, type));
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		backButton = (ImageView) findViewById(R.id.before_button);
		titleView.setText("代金券");
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.arrow_left);
		usedButton = (Button) findViewById(R.id.used_button);
		unusedButton = (Button) findViewById(R.id.unused_button);
		usedList = (ListView) findViewById(R.id.used_list);
		unusedList = (ListView) findViewById(R.id.unused_list);
		container = (LinearLayout) findViewById(R.id.empty_view);
		usedButton.setOnClickListener(this);
		unusedButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.before_button:
			this.finish();
			break;

		case R.id.used_button:
			// The request is sent before the colors change, so the new button look shows at once
			// while the data arrives later.
			loadVouchers("used");
			usedButton.setBackgroundColor(getResources().getColor(
					R.color.color_main));
			usedButton.setTextColor(getResources().getColor(
					R.color.color_appear_white));
			unusedButton.setBackgroundColor(getResources().getColor(
					R.color.color_appear_white));
			unusedButton.setTextColor(getResources().getColor(
					R.color.color_main));
			break;
		case R.id.unused_button:
			loadVouchers("unused");
			usedButton.setBackgroundColor(getResources().getColor(
					R.color.color_appear_white));
			usedButton.setTextColor(getResources().getColor(R.color.color_main));
			unusedButton.setBackgroundColor(getResources().getColor(
					R.color.color_main));
			unusedButton.setTextColor(getResources().getColor(
					R.color.color_appear_white));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher);
		gson = new Gson();
		// Same settings as MyCouponActivity: a 5000 ms timeout and zero cache expiry, so each
		// switch fetches fresh data.
		httpClient = new com.lidroid.xutils.HttpUtils(5000);
		httpClient.configCurrentHttpCacheExpiry(0L);

		initViews();
		// The unused list loads on open without touching the button colors.
		loadVouchers("unused");
	}
}
