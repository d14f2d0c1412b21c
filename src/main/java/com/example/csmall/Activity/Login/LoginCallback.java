/*
 * Handles the login response for any LoginBaseActivity and is reused by BindingCheckCallback for
 * account binding checks. On an accepted response, the body is parsed into a User and stored in
 * preferences and in the application. The first login event then decides whether the screen closes
 * or hands off to handleUserEvent. A refused response shows the server message in the prompt
 * dialog.
 */
package com.example.csmall.Activity.Login;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.R;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;

import java.util.List;

class LoginCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final LoginBaseActivity owner;

    LoginCallback(LoginBaseActivity loginBaseActivity) {
        owner = loginBaseActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String msg) {
        Toast.makeText(owner, owner.getResources().getString(R.string.login_failed),
                Toast.LENGTH_SHORT).show();
        owner.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // Dismissed first so the spinner is gone even when the parsing below throws.
        owner.loadingDialog.dismiss();
        try {
            User user = null;
            String message = UiHelper.getMessage(response.result);
            Log.d("LoginBaseActivity", "arg0.result = " + response.result);
            Log.d("LoginBaseActivity", "boolean  = " + UiHelper.isSuccess(response.result));
            if (UiHelper.isSuccess(response.result)) {
                // Fields such as data or events that are missing from the body stay null, and
                // using them below lands in the catch block.
                user = owner.gson.fromJson(response.result,
                        User.class);
                UserPrefs.saveUser(owner, user);
                owner.app.saveUser(user.data);
                LoginManager.getInstance().logout();
                List<User.UserEvents> list = user.data.events;
                // Only the first event counts; for example, events [{type getCoupons, value x}]
                // show the coupon redirect dialog, while an empty list closes the screen.
                if (list.size() > 0) {
                    String type = (list.get(0)).type;
                    String value = (list.get(0)).value;
                    Log.d("LoginBaseActivity", "info.data.events value = "
                            + (list.get(0)).value);
                    // An event missing either field closes the screen as if there were none.
                    if ((type != null) && (value != null)) {
                        owner.handleUserEvent(type, value);
                    } else {
                        owner.finish();
                    }
                } else {
                    owner.finish();
                }
            } else {
                owner.promptDialog.showAlert();
                owner.promptDialog.setCancelText(owner.getResources().getString(R.string.ok));
                owner.promptDialog.setContentText(message);
                owner.promptDialog.getConfirmView().setVisibility(View.GONE);
                owner.promptDialog.setTitleText(owner.getResources().getString(R.string.prompt_msg));
                owner.promptDialog.getCancelView().setOnClickListener(new LoginErrorClickListener(this));
            }
        } catch (Exception e) {
            Toast.makeText(owner, owner.getResources().getString(R.string.login_exceptin), Toast.LENGTH_SHORT).show();
        }
    }
}
