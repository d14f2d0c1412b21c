/*
 * Address list screen for a logged-in user: onCreate binds the top bar and the list, and every
 * onResume asks AddressDataHelper for the addresses through a weakly referenced callback. The add
 * button opens AddressNewActivity, and coming back from it resumes this screen and reloads the
 * list. showNoAddressDialog offers to add an address, but only while the screen is resumed.
 */
package com.example.csmall.module.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.adapter.AddressListAdapter;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.AddressDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.address.AddressListModel.AddressInfo;
import com.example.csmall.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressListActivity extends BaseActivity implements
		View.OnClickListener
{
	// 列表适配器
	AddressListAdapter adapter = new AddressListAdapter();
	// 标题
	private TextView titleView;
	// 新增
	protected TextView addButton;
	// 返回
	private ImageView backButton;
	// 地址列表
	protected ListView addressListView;
	protected List<AddressInfo> addressList;
	// 所有地址回调监听
	private ResultListener<List<AddressInfo>> addressCallback = new AddressListLoadCallback(
			this);

	TipDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Checked before setContentView; when not logged in, the screen reports the error and
		// finishes without binding any views, and Android then skips onResume, so no load starts.
		if (!LoginManager.getInstance().isLoggedIn())
		{
			ToastUtils.showToast("请先登录");
			ReportManager.getInstance().reportErrorMessage(
					"AddressListActivity",
					"!LoginManager.getInstance().checkLogin()");
			finish();
			return;
		}
		setContentView(R.layout.activity_address_list);

		dialog = new TipDialog(this);

		// 标题
		titleView = (TextView) this.findViewById(R.id.tv_title_and_subtitle);
		// 新增
		addButton = (TextView) this
				.findViewById(R.id.tv_topbar_right_text_button);
		// 返回
		backButton = (ImageView) this
				.findViewById(R.id.iv_topbar_left_image_button);
		// 地址列表
		addressListView = (ListView) this.findViewById(R.id.addressListView);
		titleView.setText("收货地址管理");


		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back);
		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		// The adapter is created with the field, so the list is attached before the first load in
		// onResume.
		addressListView.setAdapter(adapter);
	}

	// 点击事件
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_topbar_left_image_button:
			this.finish();
			break;
		// 添加新地址
		case R.id.tv_topbar_right_text_button:
			this.openNewAddress();
			break;
		default:
			break;
		}

	}

	// 打开新建地址界面
	final void openNewAddress()
	{
		Intent intent = new Intent();
		intent.setClass(AddressListActivity.this, AddressNewActivity.class);
		this.startActivity(intent);
	}

	// 请求地址列表
	@Override
	protected void onResume()
	{
		super.onResume();

		// Runs on every resume, not just the first, so the list reflects changes made on screens
		// opened from here; the addressCallback field keeps the callback reachable while the
		// helper only gets a weak reference.
		AddressDataHelper.loadAddressList(new WeakReference<ResultListener<List<AddressInfo>>>(addressCallback));
	}

	// 所有地址为空
	final void showNoAddressDialog()
	{
		// Shows nothing unless the inherited resumed flag is true.
		if (resumed == true)
		{
			dialog.showAlert();
			dialog.setConfirmText("确定");
			dialog.setCancelText("取消");
			dialog.setContentText("您未设置收货地址，是否现在去添加？");
			dialog.setTitleText("提示:");

			// Fresh listeners are attached each time, after showAlert, and each receives this
			// activity.
			dialog.getConfirmView().setOnClickListener(new AddressListRetryListener(this));
			dialog.getCancelView().setOnClickListener(new AddressListDismissListener(this));
		}
	}
}
