/*
 * Finishes the held commit activity whenever the bound view is clicked.
 */
package com.example.csmall.module.cart;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseCommitActivity activity;

    FinishClickListener(BaseCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
