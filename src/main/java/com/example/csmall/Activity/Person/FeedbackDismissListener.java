/*
 * After a successful feedback submission, closes the confirm dialog and then finishes the feedback
 * screen.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class FeedbackDismissListener implements View.OnClickListener {

    final FeedbackCallback feedbackCallback;

    FeedbackDismissListener(FeedbackCallback feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void onClick(View v) {
        feedbackCallback.activity.confirmDialog.dismissAlert();
        feedbackCallback.activity.finish();
    }
}
