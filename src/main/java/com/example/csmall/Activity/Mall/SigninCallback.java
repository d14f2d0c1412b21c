/*
 * Handles the reply to IntegralFragment's daily sign-in GET, always dismissing the loading dialog
 * that requestSignin opened. On success it updates the status text and requests the weekly record
 * again, so progress, balance and day markers refresh. Otherwise it shows the server's message or
 * a network-failure toast.
 */
package com.example.csmall.Activity.Mall;

import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ReportManager;

/**
 * Callback for daily sign-in requests.
 */
class SigninCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final IntegralFragment fragment;

    SigninCallback(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
        fragment.loadingDialog.dismiss();
        Toast.makeText(MyApplication.getInstance(), "请检查网络!，签到失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        fragment.loadingDialog.dismiss();
        // The message is read before the success check so it can be shown when the server rejects
        // the sign-in.
        String msg = UiHelper.getMessage(responseInfo.result);
        try {
            if (UiHelper.isSuccess(responseInfo.result)) {
                fragment.signinStatusText.setText("签到成功");
                fragment.requestSigninWeek(fragment.rootView);
            } else {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Exceptions raised while reading the reply go to ReportManager instead of being shown
            // to the user.
            ReportManager.getInstance().reportException(null, e);
        }
    }
}
