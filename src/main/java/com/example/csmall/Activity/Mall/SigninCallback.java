package com.example.csmall.Activity.Mall;

import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ReportManager;

/**
 * Callback for daily sign-in requests.
 */
class SigninCallback extends com.b.a.c.a.d<String> {

    final IntegralFragment fragment;

    SigninCallback(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.b.a.b.b_2 error, String message) {
        // loadingDialog comes from requestSignin, so this callback assumes that call ran first.
        fragment.loadingDialog.dismiss();
        Toast.makeText(MyApplication.getInstance(), "请检查网络!，签到失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(com.b.a.c.i<String> responseInfo) {
        fragment.loadingDialog.dismiss();
        String msg = UiHelper.getMessage(responseInfo.a);
        try {
            if (UiHelper.isSuccess(responseInfo.a)) {
                fragment.signinStatusText.setText("签到成功");
                // A successful sign-in re-fetches weekly data so progress, points and day markers
                // refresh.
                fragment.requestSigninWeek(fragment.rootView);
            } else {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception during handling is reported instead of propagating.
            ReportManager.getInstance().reportException(null, e);
        }
    }
}
