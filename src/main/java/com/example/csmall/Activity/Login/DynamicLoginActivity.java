/*
 * Logs in with a phone number and an SMS code. Tapping send-code validates the number, starts a
 * one-second countdown task on a new Timer, disables the send view and requests a code through
 * showRedirectDialog. Tapping login stops the countdown and posts the number and code with
 * passwordType dynamic through postForm. Both taps call cancelTimers first, and so does onDestroy,
 * so at most one countdown runs at a time.
 */
package com.example.csmall.Activity.Login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;

import java.util.Timer;

public class DynamicLoginActivity extends LoginBaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private Button loginButton;
    private ImageView backButton;
    private Timer countdownTimer;
    TextView sendCodeView;
    /**
     * Seconds left on the resend countdown; reset to 60 before each new countdown starts.
     */
    int countdown = 60;
    private DynamicCountdownTask countdownTask;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_login_layout);
        initViews();
    }

    /**
     * Sends a GET with the mobile number as a query parameter to request the code, with the reply
     * going to DynamicLoginCallback; no dialog is created here.
     */
    private void showRedirectDialog(String mobile) {
        String url = "https://app.shop.example/user/dynamic_password?mobile=" + mobile;
        HttpHelper.send(HttpRequest.HttpMethod.GET, url, new DynamicLoginCallback(this));
    }

    private void login(String phoneNumber, String smsCode) {
        loadingDialog.show();
        Log.d("DynamicLoginActivity", "account = " + phoneNumber);
        // Only the length of the code is logged, not its value.
        Log.d("DynamicLoginActivity", "password length = " + smsCode.length());
        RequestParams form = new RequestParams();
        form.addBodyParameter("account", phoneNumber);
        form.addBodyParameter("password", smsCode);
        form.addBodyParameter("passwordType", "dynamic");
        postForm(form);
    }

    private void initViews() {
        app = (MyApplication) getApplication();
        phoneInput = (EditText) findViewById(R.id.phone);
        codeInput = (EditText) findViewById(R.id.code);
        sendCodeView = (TextView) findViewById(R.id.send_code);
        loginButton = (Button) findViewById(R.id.login);
        backButton = (ImageView) findViewById(R.id.login_back);
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
    }

    /**
     * The null checks cover the case where no countdown has been started yet.
     */
    final void cancelTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every view before this activity's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login:
                cancelTimers();
                String phoneNumber = phoneInput.getText().toString().trim();
                String smsCode = codeInput.getText().toString().trim();
                login(phoneNumber, smsCode);
                break;
            case R.id.send_code:
                cancelTimers();
                // cancelTimers above has already stopped any earlier countdown, so an invalid
                // number also ends a running one without starting another.
                if (UiHelper.validatePhoneNumber(this, phoneInput.getText().toString())) {
                    sendCodeView.setClickable(false);
                    countdown = 60;
                    countdownTimer = new Timer();
                    countdownTask = new DynamicCountdownTask(this);
                    // Delay 0 runs the first tick at once, then one every 1000 ms.
                    countdownTimer.schedule(countdownTask, 0, 1000);
                    showRedirectDialog(phoneInput.getText().toString().trim());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.phone_number_tip), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so the Timer's thread does not keep ticking after
        // the activity is gone.
        cancelTimers();
        super.onDestroy();
    }
}
