/*
 * Reports a registration code request as a toast. A transport failure shows a fixed network-error
 * text, while any HTTP response shows the server's extracted message, whether it accepted or
 * refused. The countdown is left alone in both cases.
 */
package com.example.csmall.Activity.Login;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class SendRegisterCodeCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final RegisterActivity owner;

    SendRegisterCodeCallback(RegisterActivity registerActivity) {
        owner = registerActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(owner, "获取验证码失败,请检测网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        String message = UiHelper.getMessage(response.result);
        Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
    }
}
