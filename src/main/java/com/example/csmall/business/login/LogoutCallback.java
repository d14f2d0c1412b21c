/*
 * Handles the reply to the logout request that logoutRemotely sends. It only logs the outcome,
 * because the local user and tokens were cleared before the request went out.
 */
package com.example.csmall.business.login;

import android.util.Log;

import com.example.csmall.Util.UiHelper;

/**
 * 登出回调
 */
class LogoutCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final LoginManager manager;

    LogoutCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
        Log.e("LoginManager", "onFailure:" + s, e);
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> httpResponse) {
        UiHelper.getMessage(httpResponse.result);
        // A body the server marks as unsuccessful is logged as a failed logout, and nothing is
        // retried.
        if (UiHelper.isSuccess(httpResponse.result)) {
            Log.i("LoginManager", httpResponse.result);
        } else {
            Log.e("LoginManager", "退出登录失败");
        }
    }
}
