package com.example.csmall.business.login;

import android.util.Log;

import com.example.csmall.Util.UiHelper;

/**
 * 登出回调
 */
class LogoutCallback extends com.b.a.c.a.d<String> {

    final LoginManager manager;

    LogoutCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(com.b.a.b.b_2 e, String s) {
        Log.e("LoginManager", "onFailure:" + s, e);
    }

    @Override
    public void a(com.b.a.c.i<String> httpResponse) {
        UiHelper.getMessage(httpResponse.a);
        // Both branches only log; login state was already cleared before this request was sent.
        if (UiHelper.isSuccess(httpResponse.a)) {
            Log.i("LoginManager", httpResponse.a);
        } else {
            Log.e("LoginManager", "退出登录失败");
        }
    }
}
