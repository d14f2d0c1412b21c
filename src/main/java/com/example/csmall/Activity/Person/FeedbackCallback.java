/*
 * Turns the reply to a feedback submission into a tip dialog on the feedback screen, closing the
 * progress dialog first in both paths. Each path shows a single cancel button. Only a reply the
 * server marks successful wires that button to close the dialog and finish the screen. A network
 * failure or a rejected reply only closes the dialog, so the user can retry.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

import com.example.csmall.Util.UiHelper;

class FeedbackCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final PersonFeedback_Activity activity;

    FeedbackCallback(PersonFeedback_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // Fixed network-error text is shown here because there is no server message to read.
        activity.progressDialog.dismiss();
        activity.confirmDialog.showAlert();
        activity.confirmDialog.setCancelText("确定");
        activity.confirmDialog.setContentText("提交失败，请检查网络后重试");
        activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
        activity.confirmDialog.setTitleText("提示:");
        activity.confirmDialog.getCancelView().setOnClickListener(
                                                          new FeedbackCancelListener(this));
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        String message = UiHelper.getMessage(responseInfo.result);
        activity.confirmDialog.showAlert();
        activity.confirmDialog.setCancelText("确定");
        activity.confirmDialog.setContentText(message);
        activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
        activity.confirmDialog.setTitleText("提示:");
        // In both branches the content text is the server's own message; only the button's effect
        // differs.
        if (UiHelper.isSuccess(responseInfo.result)) {
            activity.confirmDialog.getCancelView().setOnClickListener(
                                                              new FeedbackDismissListener(this));
        }
        else {
            activity.confirmDialog.getCancelView().setOnClickListener(
                                                              new FeedbackCancelListener(this));
        }
    }
}
