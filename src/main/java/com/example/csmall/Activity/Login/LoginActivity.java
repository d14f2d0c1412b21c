/*
 * Login screen offering password login, links to register, recovery and SMS-code login, and QQ or
 * WeChat login through ShareSDK. Password login validates the number and password, then posts them
 * through postForm. Third-party login shows a progress dialog and asks the platform for the user's
 * info; on success it stores the platform and sends message 1 to ThirdPartyLoginHandler.
 * checkBindingAccount posts the platform ids to the third-party login URL, with the reply going to
 * BindingCheckCallback. The isFirstIn preference is read on create and set to false on destroy.
 */
package com.example.csmall.Activity.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.PasswordValidator;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.KeyboardHelper;

import java.util.HashMap;

public class LoginActivity extends LoginBaseActivity implements View.OnClickListener,
        PlatformActionListener {
    private EditText phoneInput;
    private EditText passwordInput;
    private TextView registerView;
    private TextView forgotPasswordView;
    private Button loginButton;
    private Button dynamicLoginButton;
    private ImageView qqLoginButton;
    private ImageView wechatLoginButton;
    private ImageView backButton;
    Platform thirdPartyPlatform;
    boolean isQqLogin = true;
    boolean isFirstIn = false;
    private SharedPreferences prefs;// sharePrfence
    private ProgressDialog progressDialog;
    private Handler handler = new ThirdPartyLoginHandler(this);

    protected void onCreate(Bundle savedInstanceState) {
        // The time taken by onCreate is logged under the anr tag.
        long l = System.currentTimeMillis();
        AppLog.debug("anr", "onClick:" + l);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        prefs = getSharedPreferences("first_pref", MODE_PRIVATE);
        // Defaults to true when the key is absent, that is, before any onDestroy has stored false.
        isFirstIn = prefs.getBoolean("isFirstIn", true);
        promptDialog = new TipDialog(this);
        app = (MyApplication) getApplication();
        initViews();
        AppLog.debug("anr", "onClick耗时:" + (System.currentTimeMillis() - l));
    }

    /**
     * Sets this activity as the listener and enables SSO before showUser(null) asks ShareSDK for
     * the user's info; the result arrives in onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    @Override
    public void finish() {
        super.finish();
        // 0 gives the next screen no enter animation, while this one leaves with login_out; every
        // finish in this class goes through here.
        overridePendingTransition(0, R.anim.login_out);
    }

    private void showRedirectDialog(String title) {
        if (progressDialog == null) {
            // With the weidian or home extra the dialog is built on getParent(), the hosting
            // activity; otherwise on this one. It is built once and reused, so later calls only
            // change the message and show it again.
            if (getIntent().getBooleanExtra("weidian", false) || getIntent().getBooleanExtra("home", false)) {
                progressDialog = new ProgressDialog(getParent());
            } else {
                progressDialog = new ProgressDialog(this);
            }
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(title);
        progressDialog.show();
    }

    private void login(String username, String password) {
        loadingDialog.show();
        RequestParams form = new RequestParams();
        form.addBodyParameter("account", username);
        form.addBodyParameter("password", password);
        postForm(form);
    }

    final void checkBindingAccount(String openId, String unionId) {
        Toast.makeText(LoginActivity.this, "checkBindingAccount微信第三方登录", Toast.LENGTH_SHORT).show();
        RequestParams params = new RequestParams();
        // A null id is left out of the form.
        if (openId != null) {
            params.addBodyParameter("openid", openId);
        }
        if (unionId != null) {
            params.addBodyParameter("openid", unionId);
        }
        HttpHelper.sendWithParams(HttpRequest.HttpMethod.POST, ApiUrls.thirdLoginUrl, params, new BindingCheckCallback(this));
    }

    private void initViews() {
        registerView = (TextView) findViewById(R.id.register);
        forgotPasswordView = (TextView) findViewById(R.id.forgot);
        phoneInput = (EditText) findViewById(R.id.phone);
        passwordInput = (EditText) findViewById(R.id.code);
        loginButton = (Button) findViewById(R.id.login);
        backButton = (ImageView) findViewById(R.id.login_back);
        dynamicLoginButton = (Button) findViewById(R.id.dynamic_login);
        qqLoginButton = (ImageView) findViewById(R.id.qq_login);
        wechatLoginButton = (ImageView) findViewById(R.id.wechat_login);
        dynamicLoginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
        wechatLoginButton.setOnClickListener(this);
    }

    private void validateAndLogin() {
        String phoneNumber = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // && short-circuits, so the password is not checked when the number fails, and login runs
        // only when both pass.
        if (UiHelper.validatePhoneNumber(this, phoneNumber) && PasswordValidator.validatePassword(this, password)) {
            login(phoneNumber, password);
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so the listener callbacks
     * can call it in every case.
     */
    final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.forgot:
                Intent intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login:
                validateAndLogin();
                break;
            case R.id.register:
                // This screen finishes before RegisterActivity opens, so back from there does not
                // return here; RegisterActivity opens LoginActivity again itself.
                finish();
                Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(i);
                break;
            case R.id.dynamic_login:
                Intent dynIntent = new Intent(this,
                        DynamicLoginActivity.class);
                startActivity(dynIntent);
                // As with register, this screen does not stay under the SMS-code login screen.
                LoginActivity.this.finish();
                break;
            case R.id.qq_login:
                //qq第三方登录
                isQqLogin = true;
                // The progress dialog is shown before authorize; onCancel and onError dismiss it.
                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                showRedirectDialog("正在关联···");
                authorize(platform);
                break;
            case R.id.wechat_login:
                isQqLogin = false;
                //微信第三方登录
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                showRedirectDialog("正在关联···");
                authorize(weixin);
                Toast.makeText(LoginActivity.this, "正在关联微信第三方登录", Toast.LENGTH_SHORT).show();
                break;
            case R.id.login_back:
                KeyboardHelper.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, however the screen was left, so isFirstIn reads false from then
        // on.
        markFirstLaunchDone();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //修改键值
    private void markFirstLaunchDone() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstIn", false);
        // commit writes the value synchronously before returning.
        editor.commit();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        dismissProgress();
        Toast.makeText(LoginActivity.this, "关联失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // 8: user info fetched
        if (action == 8) {
            // Other action codes only get the toast below. The platform is stored before the
            // message is sent, so it is in place when message 1 is handled.
            thirdPartyPlatform = platform;
            handler.sendEmptyMessage(1);
        }
        Toast.makeText(LoginActivity.this, "微信第三方登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Toast.makeText(LoginActivity.this, "关联失败", Toast.LENGTH_SHORT).show();
        dismissProgress();
    }
}
