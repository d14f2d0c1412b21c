/*
 * Shows the logged-in user's followed brands in a list with an edit toggle. onCreate builds the
 * views, then loadData checks LoginManager for a user, shows a loading dialog and sends a GET for
 * the brand favorites list. AttentionBandCallback later fills model and adapter through the
 * package-visible fields and closes the dialog. The edit button flips editMode between 0 and 1 and
 * pushes the new value into the adapter once one exists.
 */
package com.example.csmall.Activity.Collect;

import android.app.Dialog;
import android.os.Bundle;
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
import com.example.csmall.adapter2.ActionBandAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.ActtionBandModel;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class AttentionBandActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleView;
	private TextView editButton;
	private ImageView backButton;

	ListView listView;
	ActionBandAdapter adapter;
	Gson gson;
	ActtionBandModel model;

	/**
	 * Created in loadData and dismissed by AttentionBandCallback; it stays null when no user is
	 * logged in, so onDestroy checks it before use.
	 */
	Dialog progressDialog = null;

	/**
	 * Appended to ApiUrls.favoriteUrl to form the request URL and passed on to the adapter; this
	 * screen never changes it.
	 */
	String type = "brand";

	LinearLayout emptyView;
	RelativeLayout contentLayout;

	/**
	 * 0 is normal view and 1 is edit view. The callback reads it when it builds the adapter, so a
	 * toggle made before the data arrives still applies.
	 */
	int editMode = 0;

	private LinearLayout hiddenPanel;
	private int pageIndex = 0;

	private User.data user;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		editButton = (TextView) findViewById(R.id.after_button);
		backButton = (ImageView) findViewById(R.id.before_button);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);

		titleView.setText("关注品牌");
		editButton.setText("编辑");
		editButton.setTextSize(17);
		editButton.setVisibility(View.VISIBLE);

		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.arrow_left);

		listView = (ListView) findViewById(R.id.listView);
		hiddenPanel = (LinearLayout) findViewById(R.id.hidden_panel);
		hiddenPanel.setVisibility(View.GONE);

		editButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void loadData() {
		user = LoginManager.getInstance().getUser();

		// Without a user no request is sent and no dialog is created, which leaves progressDialog
		// null.
		if (user == null) {
			ToastUtils.showToast("请先登录");
		} else {
			progressDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
			progressDialog.show();
			String url = ApiUrls.favoriteUrl + type;

			HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new AttentionBandCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.before_button:
			this.finish();
			break;
		case R.id.after_button:
			// The adapter is null until the list response arrives, so an early toggle only changes
			// editMode and the label.
			if (editMode == 0) {
				editMode = 1;
				editButton.setText("完成");
				if (adapter != null) {
					adapter.setType(editMode);
					adapter.notifyDataSetChanged();
				}
			} else {
				editMode = 0;
				editButton.setText("编辑");
				if (adapter != null) {
					adapter.setType(editMode);
					adapter.notifyDataSetChanged();
				}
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
		// The isShowing check skips a dialog that the callback has already dismissed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
