/*
 * Address list screen: onCreate binds the list to AddressAdapter and puts a retry listener on the
 * loading view, and each onResume reloads the addresses through a weakly referenced callback. The
 * index fields, the editable flag and the address list are package-level state, and the adapter
 * and callbacks each receive this activity.
 */
package com.example.csmall.module.address;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.business.request.AddressDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.address.AddressListModel.AddressInfo;
import com.example.csmall.ui.TopBarLoadingActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 地址管理(个人中心,选择地址,填写信息)
 * 
 */
public class AddressOperateActivity extends TopBarLoadingActivity
{
	// 选中的
	int selectedIndex = -1;
	// 记录编辑
	int editIndex = -1;
	// 记录删除
	int deleteIndex = -1;
	// 是否可编辑
	protected boolean editable = true;
	List<AddressInfo> addressList;

	// 地址列表回调
	private ResultListener<List<AddressInfo>> addressCallback = new AddressOperateLoadCallback(
			this);
	// 删除监听
	ForegroundListener itemClickListener = new DeleteAddressCallback(this);
	// 设为默认监听
	ForegroundListener deleteListener = new SetDefaultCallback(this);
	// 列表适配器
	BaseAdapter adapter = new AddressAdapter(this);

	// 加载地址列表
	final void loadAddresses()
	{
		// The addressCallback field keeps the callback strongly reachable; the helper only
		// receives a weak reference to it.
		AddressDataHelper.loadAddressList(new WeakReference<ResultListener<List<AddressInfo>>>(addressCallback));
	}

	// 初始化界面
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppLog.debug("AddressOperateActivity", "onCreate");

		this.setContentView(R.layout.activity_address_manage);

		ListView listView = (ListView) this.findViewById(R.id.address_list);
		listView.setAdapter(adapter);
		// A tap on the loading view's error state goes to AddressOperateRefreshListener, which
		// receives this activity.
		loadingView.setErrorClickListener(new AddressOperateRefreshListener(this));

		topBar.setTitle("管理收货地址");

	}

	// 请求地址列表回调
	@Override
	protected void onResume()
	{
		super.onResume();

		// Runs on every resume, so the list is fetched again each time the screen returns to the
		// foreground.
		this.loadAddresses();
	}

}
