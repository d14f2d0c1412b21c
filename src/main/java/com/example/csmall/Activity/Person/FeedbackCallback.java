package com.example.csmall.Activity.Person;

import android.view.View;

import com.example.csmall.Util.UiHelper;

/**
 * Result handler for the feedback request. Both outcomes close the progress dialog first.
 */
class FeedbackCallback extends com.b.a.c.a.d<String> {

    final PersonFeedback_Activity activity;

    FeedbackCallback(PersonFeedback_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.b.a.b.b_2 error, String msg) {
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
    public void a(com.b.a.c.i<String> responseInfo) {
        activity.progressDialog.dismiss();
        String message = UiHelper.getMessage(responseInfo.a);
        activity.confirmDialog.showAlert();
        activity.confirmDialog.setCancelText("确定");
        activity.confirmDialog.setContentText(message);
        // Only the cancel view stays visible, labelled "确定". The success flag picks what it does.
        activity.confirmDialog.getConfirmView().setVisibility(View.GONE);
        activity.confirmDialog.setTitleText("提示:");
        if (UiHelper.isSuccess(responseInfo.a)) {
            activity.confirmDialog.getCancelView().setOnClickListener(
                                                              new FeedbackDismissListener(this));
        }
        else {
            activity.confirmDialog.getCancelView().setOnClickListener(
                                                              new FeedbackCancelListener(this));
        }
    }
}
