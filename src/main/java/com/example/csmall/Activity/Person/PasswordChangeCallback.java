/*
 * Handles the server reply to a password-change request, and both outcomes first close the
 * progress dialog. A reply shows the server's message in an alert with a single button. On success
 * the button closes the alert and finishes the activity; otherwise it only closes the alert so the
 * user can try again.
 */
package com.example.csmall.Activity.Person;

import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.UiHelper;

class PasswordChangeCallback extends RequestCallBack<String> {
    final PersonUserSafetyActivity activity;

    PasswordChangeCallback(PersonUserSafetyActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onFailure(HttpException error, String msg) {
        // The failure path closes the progress dialog and tells the user the change failed.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        activity.progressDialog.dismiss();
        String  msg = UiHelper.getMessage(response.result);
        // The alert is shown first and filled in afterwards. Its cancel view is hidden, so only
        // the confirm button remains.
        activity.dialog.showAlert();
        activity.dialog.setConfirmText("确定");
        activity.dialog.setContentText(msg);
        activity.dialog.getCancelView().setVisibility(View.GONE);//隐藏退出按钮
        activity.dialog.setTitleText("个人信息");
        try {
            if(UiHelper.isSuccess(response.result))
            {
                Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
                activity.dialog.getConfirmView().setOnClickListener(new PasswordChangeDoneListener(this));
            }
            else {
                activity.dialog.getConfirmView().setOnClickListener(new PasswordChangeDismissListener(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
