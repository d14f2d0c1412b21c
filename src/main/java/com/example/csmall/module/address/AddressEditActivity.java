/*
 * Edit-address form that reuses the base form, pre-fills it from the launching intent and saves
 * through the inherited saveAddress.
 */
package com.example.csmall.module.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.model.address.AddressListModel.AddressInfo;

/**
 * 修改地址
 * 
 */
public class AddressEditActivity extends AddressFormActivity
{
	// 保存地址
	@Override
	protected void submit()
	{
		saveAddress();
	}

	// 初始化界面
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();

		AddressInfo addressInfo = intent.getParcelableExtra("BUNDLE_KEY_ADDRESS");
		// Without a parcel, values come from separate extras; index falls back to 0 when "num" is
		// absent, and only this branch sets zipCode.
		if (addressInfo == null)
		{
			cityCode = intent.getStringExtra("money_userName");
			provinceCode = intent.getStringExtra("money_phone");
			areaCode = intent.getStringExtra("money_userAddress");
			this.zipCode = intent.getStringExtra("money_code");
			this.addressId = intent.getStringExtra("money_area");
			this.index = intent.getIntExtra("num", 0);
		} else
		{
			// Here cityCode, provinceCode and areaCode carry the consignee, mobile and address
			// text that the following lines copy into the inputs.
			cityCode = addressInfo.consignee;
			provinceCode = addressInfo.mobile;
			areaCode = addressInfo.address;
			this.addressId = addressInfo.area;
			this.index = addressInfo.index;
		}
		consigneeInput.setText(cityCode);
		mobileInput.setText(provinceCode);
		detailInput.setText(areaCode);
		areaView.setText(addressId);
		// Called only after all four views are filled, so it sees the pre-filled values.
		this.refreshSaveButton();

		titleText.setText("编辑收货地址");
		deleteText.setText("删除");
		deleteText.setVisibility(View.VISIBLE);
	}
}
