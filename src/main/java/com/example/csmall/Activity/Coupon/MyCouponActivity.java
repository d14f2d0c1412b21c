/*
 * Lists the coupons the user already holds, ten per page, in a pull-to-refresh XListView. Unlike
 * CouponsActivity, it sends requests through its own HttpUtils with caching off and reads the user
 * from MyApplication. Responses go to MyCouponResponseCallback, and refresh and load-more are
 * posted to helper tasks after 500 ms. Tapping a row opens a dialog whose confirm button hands the
 * position to MyCouponItemClickListener.
 */
package com.example.csmall.Activity.Coupon;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.adapter.CouponAdapter;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.AllCouponsInfo;
import com.example.csmall.model.MyCouponsInfo;
import com.example.csmall.model.User;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	private static String TAG = "MyCouponActivity";
	Activity activity;

	private TipDialog pageDialog;
	private ImageView backButton;
	private TextView titleView;

	XListView listView;
	LinearLayout emptyView;
	TipDialog dialogHelper;

	private List<MyCouponsInfo.data> coupons = new ArrayList<MyCouponsInfo.data>();

	private Handler handler = new Handler();

	Gson gson;
	AllCouponsInfo couponsInfo;

	private User.data user;
	/**
	 * Package-visible so the callback and helpers in this package can reach it.
	 */
	CouponAdapter couponStore;

	Dialog progressDialog = null;

	/**
	 * Package-visible page counter that starts at 1; loadCoupons itself takes the page as a string
	 * argument.
	 */
	int page = 1;

	private com.lidroid.xutils.HttpUtils httpClient;

	final void loadCoupons(String page) {
		progressDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
		progressDialog.show();
		String url = ApiUrls.userVoucherListUrl + "?uid="
				+ user.getToken() + "&page=" + page + "&length=10";
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new MyCouponResponseCallback(this));
	}

	private void initViews() {
		activity = this;

		gson = new Gson();
		// 5000 is the HttpUtils timeout in milliseconds. A cache expiry of 0 stops GET replies
		// from being served from cache, so each refresh reaches the server.
		httpClient = new com.lidroid.xutils.HttpUtils(5000);
		httpClient.configCurrentHttpCacheExpiry(0L);
		// loadCoupons uses this user's token, so onCreate must call initViews before the first
		// load.
		user = ((MyApplication) getApplication()).getUserData();

		pageDialog = new TipDialog(this);

		listView = (XListView) findViewById(R.id.listview);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);

		backButton = (ImageView) findViewById(R.id.before_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.arrow_left);
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("我的优惠券");
		backButton.setOnClickListener(this);
	}

	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new MyCouponRefreshTask(this), 500);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new MyCouponLoadMoreTask(this), 500);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.before_button:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_coupons);
		dialogHelper = new TipDialog(this);
		initViews();
		// The first page loads once here; unlike CouponsActivity, nothing reloads on resume.
		loadCoupons("1");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The dialog opens before its texts and listeners are set. Both buttons are rewired on
		// every tap, so the confirm listener always carries the latest position.
		dialogHelper.showAlert();
		dialogHelper.setCancelText("取消");
		dialogHelper.setContentText("去品牌商那里逛逛吧");
		dialogHelper.setConfirmText("逛逛");
		dialogHelper.setTitleText("提醒消息");

		dialogHelper.getCancelView().setOnClickListener(
				new MyCouponCloseListener(this));
		dialogHelper.getConfirmView().setOnClickListener(
				new MyCouponItemClickListener(this, position));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
