/*
 * Closes the owning CartCommitActivity when the header's return icon is clicked.
 */
package com.example.csmall.module.cart;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CartCommitActivity activity;

    BackClickListener(CartCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
