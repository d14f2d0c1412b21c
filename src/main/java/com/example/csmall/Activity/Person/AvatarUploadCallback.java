/*
 * Handles the server reply to an avatar upload for the information screen. A transport failure
 * logs and shows a toast. A reply the server marks successful stores the returned image URL in
 * shared preferences and in the user model, then shows the bitmap the activity holds. Any other
 * reply opens the shared tip dialog with only a cancel button. The progress dialog is closed in
 * every path.
 */
package com.example.csmall.Activity.Person;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.Util.UiHelper;

class AvatarUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final PersonInformationActivity activity;

    AvatarUploadCallback(PersonInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Log.d("PersonInformation", "FAIL arg1 = " + msg);
        Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        Log.d("PersonInformation", "onSuccess = " + responseInfo.result);
        // Dismissed before parsing, so the spinner closes even when parsing throws into the catch
        // below.
        activity.progressDialog.dismiss();
        try {
            String message = UiHelper.getMessage(responseInfo.result);
            if (UiHelper.isSuccess(responseInfo.result)) {
                String avatarUrl = UiHelper.parseImageUrl(responseInfo.result);
                SharedPrefsHelper.putString(activity, "avatar", avatarUrl);
                activity.user.setAvatar(avatarUrl);
                activity.avatarView.setImageBitmap(activity.avatarBitmap);
            }
            else {
                activity.dialog.showAlert();
                activity.dialog.setCancelText("确定");
                activity.dialog.setContentText(message);
                // With the confirm button hidden, cancel is the only way out, and it is wired to
                // close the dialog.
                activity.dialog.getConfirmView().setVisibility(View.GONE);
                activity.dialog.setTitleText("个人信息");
                activity.dialog.getCancelView().setOnClickListener(
                                                                   new AvatarDismissListener(this));
            }
        }
        catch (Exception e) {
            Toast.makeText(activity, "上传失败2", Toast.LENGTH_SHORT).show();
        }
    }
}
