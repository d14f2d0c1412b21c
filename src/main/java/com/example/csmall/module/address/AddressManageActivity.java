/*
 * Reuses the address operate screen but clears editable after the base onCreate and before
 * onResume starts the first load.
 */
package com.example.csmall.module.address;

import android.os.Bundle;

/**
 * 个人中心 --地址管理--
 * 
 */
public class AddressManageActivity extends AddressOperateActivity
{
	// 初始化界面
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.editable = false;
	}

}
