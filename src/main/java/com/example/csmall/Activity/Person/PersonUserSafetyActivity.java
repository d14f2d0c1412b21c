/*
 * Runs the account safety screen, where the user changes the password. A submit click checks the
 * three fields locally. Only when they pass does it show a loading dialog and send the old and new
 * password as a PUT to the password URL, with the user token as uid, handing the reply to
 * PasswordChangeCallback. Helper methods keep the submit button's look and clickability in step
 * with whether the new and confirm fields match. onCreate builds the views, then the HTTP client
 * and tip dialog, and starts loadTask on its own thread.
 */
package com.example.csmall.Activity.Person;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;

public class PersonUserSafetyActivity extends BaseActivity implements
        View.OnClickListener {

    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    Button submitButton;
    TextView hintText;

    private TextView titleText;
    private ImageView backButton;
    TipDialog dialog;
    private Thread loadingThread;
    /**
     * Stays null until the first submit that passes all checks, when a new loading dialog is
     * created and shown.
     */
    Dialog progressDialog = null;

    private com.lidroid.xutils.HttpUtils httpClient;
    /**
     * Filled from the application's user data in initViews; its token becomes the uid query
     * parameter, so it must be set before any submit.
     */
    User.data currentUser;

    Runnable loadTask = new NicknameUpdateRunnable(this);

    /**
     * Picks the blue background or the disabled-looking one. setBackground was added in API 16, so
     * older versions need setBackgroundDrawable. Only the look changes, not clickability.
     */
    final void updateButtonBackground(boolean enabled) {
        if (enabled) {
            if (android.os.Build.VERSION.SDK_INT >= 16)
                submitButton.setBackground(getResources().getDrawable(
                        R.drawable.btn_main_blue));
            else
                submitButton.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.btn_main_blue));
        }
        else {
            if (android.os.Build.VERSION.SDK_INT >= 16)
                submitButton.setBackground(getResources().getDrawable(
                        R.drawable.btn_cannotgetsms));
            else
                submitButton.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.btn_cannotgetsms));
        }
    }

    /**
     * The new and confirm fields each get their own NewPasswordWatcher instance, while the old and
     * new fields get different focus listeners.
     */
    final void bindListeners() {
        oldPasswordInput.setOnFocusChangeListener(new InputFocusListener(this));
        newPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(
                this));
        newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new NewPasswordWatcher(
                this));
    }

    final void validatePasswords() {
        String confirmText = confirmPasswordInput.getText().toString();
        // Lengths are compared first, so no mismatch toast appears while the confirm field is
        // still shorter or longer. Example: new "abc12" with confirm "abc1" only disables the
        // button. Confirm "abd12" has the same length but differs, so it shows the toast and
        // disables the button. Confirm "abc12" enables it.
        if (confirmText.length() == newPasswordInput.getText().toString().length()) {
            if (confirmText.equals(newPasswordInput.getText().toString())) {
                if (android.os.Build.VERSION.SDK_INT >= 16)
                    submitButton.setBackground(getResources().getDrawable(
                            R.drawable.btn_main_blue));
                else
                    submitButton.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.btn_main_blue));
                submitButton.setClickable(true);
            }
            else {
                Toast.makeText(this, "输入的密码不一致", Toast.LENGTH_SHORT).show();
                if (android.os.Build.VERSION.SDK_INT >= 16)
                    submitButton.setBackground(getResources().getDrawable(
                            R.drawable.btn_cannotgetsms));
                else
                    submitButton.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.btn_cannotgetsms));
                submitButton.setClickable(false);
            }
        }
        else {
            if (android.os.Build.VERSION.SDK_INT >= 16)
                submitButton.setBackground(getResources().getDrawable(
                        R.drawable.btn_cannotgetsms));
            else
                submitButton.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.btn_cannotgetsms));
            submitButton.setClickable(false);
        }
    }

    private void initViews() {
        hintText = (TextView) findViewById(R.id.hint);
        oldPasswordInput = (EditText) findViewById(R.id.oldPassword);
        newPasswordInput = (EditText) findViewById(R.id.newPassword);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPassword);
        submitButton = (Button) findViewById(R.id.submit);

        titleText = (TextView) findViewById(R.id.txt_title);
        backButton = (ImageView) findViewById(R.id.back_IMV);

        titleText.setText("账号安全");
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.btn_detail_back);

        oldPasswordInput.setOnClickListener(this);
        newPasswordInput.setOnClickListener(this);
        confirmPasswordInput.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        currentUser = ((MyApplication) getApplication()).getUserData();
    }

    /**
     * Sends nothing if new and confirm differ, if new is empty, or if new equals old. Each check
     * shows a toast instead.
     */
    private void submitPasswordChange() {
        if (!newPasswordInput.getText().toString()
                .equals(confirmPasswordInput.getText().toString())) {
            Toast.makeText(this, "新密码与确认密码不一致", Toast.LENGTH_SHORT).show();
        }
        else if (newPasswordInput.getText().toString().length() == 0) {
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
        }
        else if (oldPasswordInput.getText().toString()
                .equals(newPasswordInput.getText().toString())) {
            Toast.makeText(this, "新密码与原密码一致，请重新输入",
                    Toast.LENGTH_SHORT).show();
        }
        else {
            progressDialog = UiHelper.createLoadingDialog(this, "提交修改中..");
            progressDialog.show();

            com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
            params.addBodyParameter("oldPassword", oldPasswordInput
                    .getText().toString());
            params.addBodyParameter("password", confirmPasswordInput.getText().toString());
            // The confirm field is sent as the new password; after the first check above, it
            // equals the new field.
            String url = ApiUrls.passwordUrl + "?uid=" + currentUser.getToken();
            // Sent asynchronously; this method returns with the loading dialog still showing.
            httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.PUT, url, params,
                    new PasswordChangeCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on the three text fields are wired too, but they fall to the default case and do
        // nothing.
        switch (v.getId()) {
            case R.id.submit:
                submitPasswordChange();
                break;
            case R.id.back_IMV:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etualsafety_);

        // initViews runs first because it reads currentUser and wires submit; the client is
        // created right after, before any click can arrive.
        initViews();
        // Sets a connection timeout of 5000 ms and an HTTP cache expiry of 0 ms for this client.
        httpClient = new com.lidroid.xutils.HttpUtils(5000);
        httpClient.configCurrentHttpCacheExpiry(0L);
        dialog = new TipDialog(PersonUserSafetyActivity.this);
        // loadTask runs on a plain Thread, started last, once the views, HTTP client and dialog
        // exist.
        loadingThread = new Thread(loadTask);
        loadingThread.start();
    }

}
