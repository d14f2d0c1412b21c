/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code and checks
 * it with the server. It uses its own HttpUtils client with a 5000 ms timeout and caching turned
 * off. Tapping next validates the number, restarts a one-second countdown, requests the code and
 * disables the next button. Tapping verify sends the number and code, with the reply going to
 * VerifyCodeCallback.
 */
package com.example.csmall.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.R;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.ui.BaseActivity;

import java.util.Timer;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    EditText phoneInput;
    EditText codeInput;
    Button nextButton;
    private Button verifyButton;
    private ImageView backButton;
    private Timer countdownTimer;
    FindPasswordCountdownTask countdownTask;
    int countdown = 60;
    /**
     * Set to true on every tap of next; nothing in this class sets it back to false.
     */
    boolean verifyRequested = false;
    private com.lidroid.xutils.HttpUtils httpClient;
    TipDialog activityHelper;
    Handler handler = new CountdownHandler(this);

    private void requestSmsCode(String mobile) {
        String url = "https://app.shop.example/user/password/mobile/validate?mobile="
                + mobile;
        // A failure to start the request shows a toast here; the reply itself, success or failure,
        // goes to SendCodeCallback.
        try {
            httpClient.send(HttpRequest.HttpMethod.GET, url, new SendCodeCallback(this));
        } catch (Exception e) {
            Toast.makeText(this, "操作失败,请检测网络", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_layout);
        // 5000 is the timeout in milliseconds; an expiry of 0 keeps GET replies from being served
        // from the cache.
        httpClient = new com.lidroid.xutils.HttpUtils(5000);
        httpClient.configCurrentHttpCacheExpiry(0L);
        activityHelper = new TipDialog(this);
        initViews();
    }

    private void initViews() {
        nextButton = (Button) findViewById(R.id.next);
        verifyButton = (Button) findViewById(R.id.verify);
        phoneInput = (EditText) findViewById(R.id.find_phone);
        codeInput = (EditText) findViewById(R.id.find_code);
        backButton = (ImageView) findViewById(R.id.find_back);
        nextButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void sendVerificationCode() {
        // validatePhoneNumber decides first, and only then does the length test catch an empty
        // field; when validation fails, nothing more happens here.
        if (UiHelper.validatePhoneNumber(this, phoneInput.getText()
                .toString())) {
            if (phoneInput.getText().toString().length() > 0) {
                countdown = 60;
                // Only the old Timer is cancelled; the old task is replaced by the new one.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new Timer();
                countdownTask = new FindPasswordCountdownTask(this);
                countdownTimer.schedule(countdownTask, 0, 1000);
                requestSmsCode(phoneInput.getText().toString().trim());
                // The button stays unclickable; nothing in this class makes it clickable again.
                nextButton.setClickable(false);
            } else {
                Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void verifyCode() {
        // The number and code are only trimmed, not checked, before going into the query string.
        String url = "https://app.shop.example/user/password/validate/result?mobile="
                + phoneInput.getText().toString().trim()
                + "&code=" + codeInput.getText().toString().trim();
        try {
            httpClient.send(HttpRequest.HttpMethod.GET, url, new VerifyCodeCallback(this));
        } catch (Exception e) {
            // A failure to start this request is only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back:
                // Back closes this screen and opens LoginActivity again.
                finish();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.next:
                verifyRequested = true;
                sendVerificationCode();
                break;
            case R.id.verify:
                verifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the Timer is cancelled here; its scheduled task stops with it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

}
