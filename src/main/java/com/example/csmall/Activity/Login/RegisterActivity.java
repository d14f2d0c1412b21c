/*
 * Registers a new account from a phone number, an SMS code and a password typed twice. The
 * send-code button validates the number, restarts a one-second countdown, requests a registration
 * code and disables itself. The submit button checks all fields, compares the two passwords and
 * posts mobile, password and verificationCode, with the reply going to RegisterCallback.
 * startCountdown calls cancelTimers before any new countdown and onDestroy calls it too, so at
 * most one countdown runs. Back and the login link both finish this screen and open LoginActivity
 * again.
 */
package com.example.csmall.Activity.Login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.PasswordValidator;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.ui.BaseActivity;

import java.util.Timer;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private Button registerButton;
    Button sendCodeButton;
    private ImageView backButton;
    private TextView loginView;
    private Timer countdownTimer;
    CountdownTask countdownTask;
    int countdown = 60;
    TipDialog activityHelper;
    /**
     * Null until the first submit; submitRegistration creates a new dialog on every call.
     */
    Dialog loadingDialog = null;
    private Handler handler = new RegisterCountdownHandler(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        activityHelper = new TipDialog(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so its Timer thread stops ticking.
        cancelTimers();
        super.onDestroy();
    }

    private void submitRegistration(String phoneNumber, String password, String smsCode) {
        loadingDialog = UiHelper.createLoadingDialog(this, "注册申请中..");
        loadingDialog.show();
        RequestParams form = new RequestParams();
        form.addBodyParameter("mobile", phoneNumber);
        form.addBodyParameter("password", password);
        form.addBodyParameter("verificationCode", smsCode);
        HttpHelper.sendWithParams(HttpRequest.HttpMethod.POST, ApiUrls.userRegUrl, form, new RegisterCallback(this));
    }

    private void requestVerificationCode(String mobile) {
        // The number goes into the query string after trimming; the reply goes to
        // SendRegisterCodeCallback.
        String url = "https://app.shop.example/user/reg_verification_code?mobile=" + mobile;
        HttpHelper.send(HttpRequest.HttpMethod.GET, url, new SendRegisterCodeCallback(this));
    }

    private void initViews() {
        loginView = (TextView) findViewById(R.id.register_login);
        sendCodeButton = (Button) findViewById(R.id.register_send_code);
        registerButton = (Button) findViewById(R.id.register_submit);
        phoneInput = (EditText) findViewById(R.id.register_phone);
        codeInput = (EditText) findViewById(R.id.register_code);
        passwordInput = (EditText) findViewById(R.id.password);
        confirmPasswordInput = (EditText) findViewById(R.id.password_again);
        backButton = (ImageView) findViewById(R.id.left_btn);
        loginView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    final void cancelTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
    }

    private void startCountdown() {
        // Called before validation, so an invalid number still stops a running countdown.
        cancelTimers();
        if (UiHelper.validatePhoneNumber(RegisterActivity.this, phoneInput.getText().toString())) {
            // Reached only after validatePhoneNumber accepts the text; an empty field still gets
            // the toast below.
            if (phoneInput.getText().toString().length() > 0) {
                countdown = 60;
                countdownTimer = new Timer();
                countdownTask = new CountdownTask(this);
                // Delay 0 runs the first tick at once, then one per second.
                countdownTimer.schedule(countdownTask, 0, 1000);
                requestVerificationCode(phoneInput.getText().toString().trim());
                // The button stays disabled; nothing in this class makes it clickable again.
                sendCodeButton.setClickable(false);
            } else {
                Toast.makeText(RegisterActivity.this, "请输入正确手机号码", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    private void register() {
        String phoneNumber = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String passwordAgain = confirmPasswordInput.getText().toString().trim();
        String smsCode = codeInput.getText().toString().trim();
        // The || chain returns at the first failed check, but the inner test still shows the code
        // toast whenever the code is empty. A bad number with an empty code gets the toast, while
        // a bad number with a code present returns with no toast from here.
        if (!UiHelper.validatePhoneNumber(this, phoneNumber)
                || !PasswordValidator.validatePassword(this, password)
                || !PasswordValidator.validatePassword(this, passwordAgain)
                || smsCode.isEmpty()) {
            if (smsCode.isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Each password already passed the validator; they must also match, so sending
        // passwordAgain is the same as sending password.
        if (password.equals(passwordAgain)) {
            submitRegistration(phoneNumber, passwordAgain, smsCode);
        } else {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and the login link act the same way: finish, then open LoginActivity.
            case R.id.left_btn:
                finish();
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.register_login:
                finish();
                Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(i);
                break;
            case R.id.register_send_code:
                startCountdown();
                break;
            case R.id.register_submit:
                register();
                break;
            default:
                break;
        }
    }
}
