/*
 * Applies this week's sign-in record to IntegralFragment's sign-in tab. A success response is
 * parsed into the shared signinWeek field, which also sets signedIn; ExchangeClickListener later
 * reads the point balance from it. The tab then shows today's status, the progress ring, the
 * balance and one marker per signed-in day. A failed request leaves the views untouched.
 */
package com.example.csmall.Activity.Mall;

import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.SigninWeekModel;

/**
 * Callback for weekly sign-in data.
 */
class SigninWeekCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final IntegralFragment fragment;

    SigninWeekCallback(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
        // Intentionally empty for silent refresh failure.
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        String msg = UiHelper.getMessage(responseInfo.result);
        try {
            if (UiHelper.isSuccess(responseInfo.result)) {
                System.out.println("SigninWeekGet = " + responseInfo.result);
                fragment.signinWeek = fragment.gson.fromJson(responseInfo.result, SigninWeekModel.class);
                if (fragment.signinWeek != null) {
                    fragment.signedIn = true;
                }

                // Only the value "1" changes the status text; any other value leaves the current
                // text in place.
                if (fragment.signinWeek.data.todayIsSignin.equals("1")) {
                    fragment.signinStatusText.setText("签到成功");
                }

                // Each sign-in counts as 14.2 progress units. Three sign-ins animate to (int) 42.6
                // = 42, and seven animate to 99. A non-numeric count throws into the catch.
                fragment.progressBar.animateProgress((int) Math.abs(14.2 * Integer.valueOf(fragment.signinWeek.data.thisWeekSigninTimes)), fragment.signinIcon);
                fragment.integralText.setText("示例商城积分:" + fragment.signinWeek.data.integral);

                // list is read as seven flags, one per day button. A "1" turns that day red, and
                // any other value leaves the marker as it is, so days reset to grey by
                // resetSigninView stay grey.
                for (int i = 0; i < 7; ++i) {
                    if (fragment.signinWeek.data.list[i].equals("1")) {
                        fragment.dayButtons[i].setBackgroundResource(R.drawable.integral_tab_signin_day_red_bg);
                    }
                }
            } else {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ReportManager.getInstance().reportException(null, e);
        }
    }
}
