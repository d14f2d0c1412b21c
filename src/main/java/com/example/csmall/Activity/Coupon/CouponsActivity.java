/*
 * Lists coupons the user can claim, ten per page, in a pull-to-refresh XListView. onCreate
 * finishes at once when no one is logged in. Otherwise onResume resets page to 1 and loads the
 * first page, and CouponListCallback builds or extends the adapter. Tapping an unclaimed coupon
 * opens a dialog whose button starts a claim through CouponClaimListener, and CouponClaimCallback
 * then marks the row. Refresh and load-more are posted to helper tasks after a 500 ms delay.
 */
package com.example.csmall.Activity.Coupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.CouponAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.AllCouponsInfo;
import com.example.csmall.model.User;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class CouponsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	/**
	 * Same object as this, assigned in onCreate; CouponListCallback uses it as the adapter's
	 * context.
	 */
	Activity activity;
	private TipDialog pageDialog;
	private ImageView backButton;
	private TextView titleView;
	private TextView myCouponsButton;

	XListView listView;
	CouponAdapter adapter;

	private TipDialog couponDialog;
	TipDialog dialogHelper;

	private Handler handler = new Handler();

	Gson gson;
	AllCouponsInfo couponsInfo;
	User.data user;

	/**
	 * Next page to request. onResume resets it to 1 and CouponListCallback advances it after each
	 * non-empty page.
	 */
	int page = 1;
	private String tag = "MyCouponsActivity";

	LinearLayout emptyView;
	/**
	 * Replaced on each request and dismissed by whichever callback answers that request.
	 */
	Dialog progressDialog = null;
	/**
	 * Set when onCreate finishes early, so onResume skips loading into views that were never
	 * created.
	 */
	private boolean notLoggedIn = false;

	// Lets the claim listener, which lives outside this class, start a claim.
	static void claimCoupon(CouponsActivity activity, String id, int position) {
		activity.claimCoupon(id, position);
	}

	/**
	 * Sends the claim for one coupon id with the user's token. position travels to the callback so
	 * the right row gets updated.
	 */
	private void claimCoupon(String id, final int position) {
		progressDialog = UiHelper.createLoadingDialog(this, "领取优惠券中..");
		progressDialog.show();
		String url = "http://app.shop.example/voucher/get/" + id + "?uid="
				+ user.getToken();
		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url,
				new CouponClaimCallback(this, position));
	}

	final void loadCoupons(String page) {
		progressDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
		progressDialog.show();
		// For example, loadCoupons("2") asks for page=2&length=10 with the token as uid.
		String url = ApiUrls.voucherListUrl + "?uid=" + user.getToken()
				+ "&page=" + page + "&length=10";

		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new CouponListCallback(this));
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		myCouponsButton = (TextView) findViewById(R.id.after_button);
		backButton = (ImageView) findViewById(R.id.before_button);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);

		titleView.setText("优惠券");
		myCouponsButton.setText("我的");
		myCouponsButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		myCouponsButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.arrow_left);

		couponDialog = new TipDialog(this);
		pageDialog = new TipDialog(this);

		listView = (XListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new CouponRefreshTask(this), 500);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new CouponLoadMoreTask(this), 500);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.before_button:
			this.finish();
			break;
		case R.id.after_button:
			// user is read once in onCreate; with no user, the tap opens LoginActivity instead.
			if (user == null) {
				Toast.makeText(this, "亲,必须先登录才能进入我的优惠券", Toast.LENGTH_SHORT)
						.show();
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				startActivity(new Intent(this, MyCouponActivity.class));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishing here skips setContentView and initViews, so no view fields are set;
		// notLoggedIn tells onResume to leave them alone.
		if (!LoginManager.getInstance().isLoggedIn()) {
			notLoggedIn = true;
			ToastUtils.showToast("请先登录");
			finish();
		} else {
			setContentView(R.layout.activity_coupons);
			dialogHelper = new TipDialog(this);
			activity = this;
			gson = new Gson();
			user = LoginManager.getInstance().getUser();
			initViews();
		}

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		// The list position is shifted by one to get the adapter index, e.g. position 1 maps to
		// coupon 0.
		final AllCouponsInfo.data tipCoupon = adapter.getCoupon(position - 1);
		// Coupons already claimed open no dialog.
		if (!tipCoupon.collect) {
			dialogHelper.showAlert();
			dialogHelper.setCancelText("确定");
			dialogHelper.setContentText("疯抢优惠券");
			dialogHelper.getConfirmView().setVisibility(View.GONE);
			dialogHelper.setTitleText("优惠券消息");

			dialogHelper.getCancelView().setOnClickListener(
					new CouponClaimListener(this, tipCoupon,
							position));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!notLoggedIn) {
			// Every resume reloads from page 1, so returning from MyCouponActivity or the login
			// screen refreshes the list.
			page = 1;
			loadCoupons("1");

			if (pageDialog == null) {
				pageDialog = new TipDialog(this);
			}
		}
	}
}
