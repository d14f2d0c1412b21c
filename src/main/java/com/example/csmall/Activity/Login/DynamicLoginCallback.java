/*
 * Shows the result of a dynamic-login code request as a short toast; nothing else on the screen
 * changes.
 */
package com.example.csmall.Activity.Login;

import android.content.res.Resources;
import android.widget.Toast;

import com.example.csmall.R;
import com.example.csmall.Util.UiHelper;

class DynamicLoginCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final DynamicLoginActivity owner;

    DynamicLoginCallback(DynamicLoginActivity dynamicLoginActivity) {
        owner = dynamicLoginActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // A transport failure shows the fixed verify_failed text instead of any server message.
        Resources resources = owner.getResources();
        Toast.makeText(owner, resources.getString(R.string.verify_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // Any HTTP response, whether the server accepted or refused, shows the message UiHelper
        // extracts from the body; isSuccess is not consulted here.
        String message = UiHelper.getMessage(response.result);
        Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
    }
}
