/*
 * Handles the profile reply requested by refreshUserInfo. On a success body it parses the JSON
 * into User with Gson, saves it through UserPrefs, and replaces the manager's user with the data
 * part.
 */
package com.example.csmall.business.login;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.model.User;
import com.google.gson.Gson;

class UserInfoCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final LoginManager manager;

    UserInfoCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {

    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> httpResponse) {
        try {
            UiHelper.getMessage(httpResponse.result);
            if (UiHelper.isSuccess(httpResponse.result)) {
                Gson gson = new Gson();
                User user = gson.fromJson(httpResponse.result, User.class);
                //保存User
                UserPrefs.saveUser(MyApplication.getInstance(), user);
                // If the parsed body has no data part, setUser receives null and isLoggedIn
                // becomes false.
                manager.setUser(user.data);
            }
        } catch (Exception ex) {
            // Any parse or save error is only logged. If it happens before setUser, the previous
            // user is kept.
            AppLog.exception("LoginManager", ex);
        }
    }
}
