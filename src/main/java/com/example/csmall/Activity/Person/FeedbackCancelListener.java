/*
 * Closes the feedback screen's confirm dialog and leaves the screen open, so a failed or rejected
 * submission can be sent again.
 */
package com.example.csmall.Activity.Person;

import android.view.View;

class FeedbackCancelListener implements View.OnClickListener {

    final FeedbackCallback feedbackCallback;

    FeedbackCancelListener(FeedbackCallback feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void onClick(View v) {
        feedbackCallback.activity.confirmDialog.dismissAlert();
    }
}
