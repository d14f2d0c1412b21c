/*
 * Lists the user's favorites of one kind, goods or brands, chosen through a pop-up tab opened from
 * the title. Picking a tab sets type and calls loadData, which sends a GET carrying the user's
 * token and hands the reply to CollectCallback. That callback stores model and adapter back into
 * this activity's fields. The edit button flips editMode and rebuilds the adapter from the current
 * model, so the list redraws in the new mode without another request.
 */
package com.example.csmall.Activity.Collect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter2.CollectAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.CollectModel;
import com.example.csmall.model.User;
import com.example.csmall.toolers.popup.CollectTabHelper;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class CollectActivity extends BaseActivity implements
		View.OnClickListener {
	private CollectTabHelper tabHelper;
	private LayoutInflater inflater;

	private TextView titleView;
	private TextView editButton;
	private ImageView backButton;
	private ImageView leftTabIcon;
	private ImageView rightTabIcon;

	private LinearLayout goodsTab;
	private LinearLayout brandTab;

	ListView listView;
	CollectAdapter adapter;
	Gson gson;
	CollectModel model;

	Dialog progressDialog = null;

	/**
	 * Either goods or brand. It is appended to ApiUrls.favoriteUrl and passed to CollectAdapter,
	 * so it has to match the model currently held.
	 */
	String type = "goods";

	LinearLayout emptyView;
	RelativeLayout contentLayout;

	/**
	 * 0 for view mode and 1 for edit mode; CollectCallback reads it when it builds the adapter.
	 */
	int editMode = 0;

	private LinearLayout hiddenPanel;
	/**
	 * Picks the title-click branch: 0 opens the tab pop-up and 1 hides both tab icons.
	 */
	private int tabState = 0;

	private User.data user;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		editButton = (TextView) findViewById(R.id.after_button);
		backButton = (ImageView) findViewById(R.id.before_button);
		leftTabIcon = (ImageView) findViewById(R.id.view_left);
		rightTabIcon = (ImageView) findViewById(R.id.view_right);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);

		titleView.setText("收藏");
		editButton.setText("编辑");
		editButton.setTextSize(17);
		editButton.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		// Only the left icon is hidden at start, and CollectTabHelper receives both icons.
		leftTabIcon.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.arrow_left);

		listView = (ListView) findViewById(R.id.listView);
		hiddenPanel = (LinearLayout) findViewById(R.id.hidden_panel);
		hiddenPanel.setVisibility(View.GONE);

		inflater = LayoutInflater.from(this);
		// The tab layout is inflated without a parent and handed to CollectTabHelper for display.
		// Its goods and brand rows are wired to this activity's onClick.
		View tabView = inflater.inflate(R.layout.view_collect_tab, null);
		tabHelper = new CollectTabHelper(this, tabView, leftTabIcon,
				rightTabIcon);
		goodsTab = (LinearLayout) tabView.findViewById(R.id.collect_goods);
		brandTab = (LinearLayout) tabView.findViewById(R.id.collect_brands);

		goodsTab.setOnClickListener(this);
		brandTab.setOnClickListener(this);

		editButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void loadData() {
		user = LoginManager.getInstance().getUser();

		if (user == null) {
			ToastUtils.showToast("请先登录");
		} else {
			progressDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
			progressDialog.show();
			// The token goes in the uid query parameter, e.g. favoriteUrl + "goods?uid=" + token.
			String url = ApiUrls.favoriteUrl + type + "?uid="
					+ user.getToken();

			System.out.println("url = " + ApiUrls.favoriteUrl + type);

			HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new CollectCallback(this));
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_title:
			if (tabState == 0) {
				tabHelper.show(titleView);
			} else if (tabState == 1) {
				rightTabIcon.setVisibility(View.GONE);
				leftTabIcon.setVisibility(View.GONE);
				tabState = 1;
			}
			break;
		case R.id.collect_goods:
			// Switching tabs reloads the list; the old adapter stays attached until the new
			// response replaces it.
			type = "goods";
			tabHelper.dismiss();
			loadData();
			break;
		case R.id.collect_brands:
			type = "brand";
			tabHelper.dismiss();
			loadData();
			break;
		case R.id.before_button:
			this.finish();
			break;
		case R.id.after_button:
			if (editMode == 0) {
				editMode = 1;
				editButton.setText("完成");
				// A fresh adapter is built rather than updating the old one. model is passed as it
				// stands and is null if no response has arrived yet.
				adapter = new CollectAdapter(CollectActivity.this,
						editMode, type, model);
				listView.setAdapter(adapter);
			} else {
				editMode = 0;
				editButton.setText("编辑");
				adapter = new CollectAdapter(CollectActivity.this,
						editMode, type, model);
				listView.setAdapter(adapter);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_band);

		gson = new Gson();
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// progressDialog stays null when no request was ever sent.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
