/*
 * Base screen for the login flows, holding what LoginCallback needs: the application, a Gson
 * parser, the prompt and loading dialogs, and the first login event. postForm sends the form to
 * the login URL. LoginCallback then calls handleUserEvent, which opens a web page for html events
 * or shows a redirect dialog for gift and coupon events. The dialog's close icon and redirect
 * button come back through onClick, and both end the screen.
 */
package com.example.csmall.Activity.Login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.Activity.Coupon.MyCouponActivity;
import com.example.csmall.Activity.Person.PersonGiftActivity;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

@SuppressLint("Registered")
public class LoginBaseActivity extends BaseActivity implements
		View.OnClickListener
{
	protected MyApplication app;
	protected Gson gson;
	/**
	 * Set by handleUserEvent and read by onClick to choose the redirect target; it stays null
	 * until a login event arrives.
	 */
	protected	String	eventType;
	protected	String	eventValue;
	protected	Dialog dialog;

	private void showRedirectDialog(String type)
	{
		View dialogView = View.inflate(this, R.layout.dialog_share_layout, null);
		TextView shareText = (TextView) dialogView.findViewById(R.id.share_tv);
		String prompt = getResources().getString(R.string.share_gift_prompt);
		// Any type other than the two known ones keeps the gift prompt, though handleUserEvent
		// passes only those two.
		if (type.equals("getGifts"))
			prompt = getResources().getString(R.string.share_gift_prompt);
		else if (type.equals("getCoupons"))
			prompt = getResources().getString(R.string.share_coupon_prompt);
		shareText.setText(prompt);
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		// Setting the content after show() lets the inflated layout replace the one the
		// AlertDialog installs when it is first shown.
		dialog.getWindow().setContentView(dialogView);
		dialog.setOnCancelListener(new DialogCancelListener(this));
		Button redirectButton = (Button) dialogView.findViewById(R.id.redirect_btn);
		ImageView imageView = (ImageView) dialogView.findViewById(R.id.close_iv);
		imageView.setOnClickListener(this);
		redirectButton.setOnClickListener(this);
	}

	protected void postForm(com.lidroid.xutils.http.RequestParams params)
	{
		// The response goes to LoginCallback, which dismisses loadingDialog, so onCreate must have
		// run before this is called.
		HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				ApiUrls.userLoginUrl, params, new LoginCallback(this));
	}

	protected void handleUserEvent(String type, String value)
	{
		Log.d("LoginBaseActivity", "type = " + type);
		eventType = type;
		this.eventValue = value;
		// Event types other than the three handled ones are stored but cause nothing, and the
		// screen stays open.
		if ((type.equals("getGifts"))
				|| (type.equals("getCoupons")))
			showRedirectDialog(type);
		else if (type.equals("html"))
		{
			Intent intent = new Intent(this,
					WebViewActivity.class);
			intent.putExtra("webUrl", value);
			startActivity(intent);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.close_iv:
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			finish();
			break;

		case R.id.redirect_btn:
			// With no stored event, the button just closes the screen.
			if (eventType != null)
				if (eventType.equals("getGifts"))
					startActivity(new Intent(this, PersonGiftActivity.class));
				else if (eventType.equals("getCoupons"))
					startActivity(new Intent(this, MyCouponActivity.class));
			finish();
			break;
		}

	}

	protected TipDialog promptDialog;
	protected	Dialog	loadingDialog	=	null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadingDialog	=	UiHelper.createLoadingDialog(this, getResources().getString(R.string.please_wait));
		app = (MyApplication) getApplication();
		promptDialog = new TipDialog(this);
		gson = new Gson();
	}
}
