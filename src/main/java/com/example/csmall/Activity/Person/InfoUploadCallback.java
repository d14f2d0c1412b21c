/*
 * Handles the reply to saving one profile field. The field code and new text are kept from the
 * request, so the activity saves the value locally only after the server reports success. A
 * rejected reply shows the server message in the tip dialog with a single cancel button. A
 * transport failure or a parse error shows a failure toast.
 */
package com.example.csmall.Activity.Person;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;

class InfoUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final PersonInformationActivity activity;
    final int requestCode;
    final String content;

    InfoUploadCallback(PersonInformationActivity activity, int requestCode, String content) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.content = content;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        Log.d("PersonInformation", "onSuccess = " + responseInfo.result);
        // Closed before parsing, so the progress dialog does not stay up even when parsing throws.
        activity.progressDialog.dismiss();
        try {
            String message = UiHelper.getMessage(responseInfo.result);
            if (UiHelper.isSuccess(responseInfo.result)) {
                // The field code and text are the ones captured at construction, so each request
                // needs its own callback.
                activity.saveUserField(requestCode, content);
            }
            else {
                activity.dialog.showAlert();
                activity.dialog.setCancelText("确定");
                activity.dialog.setContentText(message);
                activity.dialog.getConfirmView().setVisibility(View.GONE);
                activity.dialog.setTitleText("个人信息");
                activity.dialog.getCancelView().setOnClickListener(
                                                                   new InfoUploadDismissListener(this));
            }
        }
        catch (Exception e) {
            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
