/*
 * Final step of password recovery: takes the phone and code passed by VerifyCodeCallback, lets the
 * user type a new password twice, and posts phone, code and password to the reset endpoint.
 * PasswordTextWatcher warns about a mismatch, and ResetPasswordCallback handles the reply, moving
 * to the login screen on success.
 */
package com.example.csmall.Activity.Login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.csmall.R;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.ui.BaseActivity;

public class SetNewPasswordActivity extends BaseActivity  implements View.OnClickListener{
	private ImageView backButton;
	private com.lidroid.xutils.HttpUtils httpClient;
	Dialog loadingDialog = null;
    private String phone;
    private String code;
    Button submitButton;
    EditText passwordInput;
    EditText confirmInput;
    TipDialog promptDialog;
	private Thread initThread;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_new_password);
		// Sets a 5000 ms connection timeout and a cache expiry of 0, so a reset response is never
		// served from cache.
		httpClient = new com.lidroid.xutils.HttpUtils(5000);
		httpClient.configCurrentHttpCacheExpiry(0L);
		// Must exist before the listeners are attached, since the text watcher and the focus
		// listener's click handler use it.
		promptDialog = new TipDialog(this);
		// Views are looked up before initListeners runs, because that method uses passwordInput
		// and confirmInput.
		initViews();
		// Input listeners are attached on the UI thread
		initThread = new Thread(initRunnable);
    	initThread.run();

		// Read after the listeners are set; both are needed only when submit is tapped, and they
		// stay null if the extras are absent.
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		code = intent.getStringExtra("code");
	}
	
	
    /**
     * Runs through InitRunnable, invoked from onCreate on the UI thread. Focus changes go
     * to the first field and text changes to the confirmation field.
     */
    final void initListeners() {
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        confirmInput.addTextChangedListener(new PasswordTextWatcher(this));
    }

    // Resets the password
    private void resetPassword(final String phone, final String code, final String password) {
        // A new loading dialog is created on every submit, and ResetPasswordCallback dismisses the
        // current one.
        loadingDialog = UiHelper.createLoadingDialog(this, "请稍候..");
        loadingDialog.show();
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);

        try {
            httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, "https://app.shop.example/user/password/bycode/reset", params,
                    new ResetPasswordCallback(this));
        } catch (Exception e) {
            Toast.makeText(SetNewPasswordActivity.this, "操作失败,请检测网络", Toast.LENGTH_SHORT).show();

        }

    }

    private void initViews() {
		submitButton = (Button) findViewById(R.id.submit_btn);
		passwordInput = (EditText) findViewById(R.id.field_password_et);
		confirmInput = (EditText) findViewById(R.id.field_confirm_password_et);
		backButton = ((ImageView) findViewById(R.id.common_title_left_iv));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}

    /**
     * A field initializer, so it is set during construction, before onCreate uses it.
     */
    Runnable initRunnable = new InitRunnable(this);
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.common_title_left_iv:
			finish();
			break;
			
		case R.id.submit_btn:
			// Only the first field's trimmed text is sent; whether it matches the confirmation is
			// reported only by PasswordTextWatcher.
			String password = passwordInput.getText().toString().trim();
			resetPassword(phone, code, password);
			break;
		}
	}

}
