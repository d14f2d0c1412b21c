/*
 * New-address form: it opens with saving disabled, and on submit it posts the trimmed inputs as a
 * new address while a loading dialog is shown.
 */
package com.example.csmall.module.address;

import android.os.Bundle;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;

/**
 * 新增地址
 * 
 */
public class AddressNewActivity extends AddressFormActivity
{
	// 保存地址
	@Override
	protected void submit()
	{
		String url = ApiUrls.addressUrl + "/";
		loadingDialog = UiHelper.createLoadingDialog(AddressNewActivity.this, "保存中..");
		loadingDialog.show();

		final RequestParams params = new RequestParams();
		// Each value is trimmed, so leading or trailing spaces typed by the user are not sent.
		params.addBodyParameter("consignee",
				consigneeInput.getText().toString().trim());
		params.addBodyParameter("mobile", mobileInput.getText()
				.toString().trim());
		params.addBodyParameter("area", areaView.getText().toString()
				.trim());
		params.addBodyParameter("address", detailInput.getText()
				.toString().trim());
		// An exception thrown while sending is only logged, not rethrown.
		try
		{
			HttpHelper.sendWithParams(HttpRequest.HttpMethod.POST, url, params,
					new AddressCreateCallback(this));
		} catch (Exception e)
		{
			AppLog.error("AddressNewActivity", e);
		}
	}

	// 初始化界面
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The form opens empty, so saving starts disabled.
		disableSaveButton();

		titleText.setText("新增收货地址");
	}
}
