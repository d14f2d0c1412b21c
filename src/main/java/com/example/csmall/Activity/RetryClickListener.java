/*
 * Retry action for a failed diamond load: it shows the loading dialog again and repeats the
 * request with the callback's stored url. If the activity has no loading dialog, the tap does
 * nothing.
 */
package com.example.csmall.Activity;

import android.view.View;

    class RetryClickListener implements View.OnClickListener {
        final DiamondLoadCallback owner;

        RetryClickListener(DiamondLoadCallback diamondLoadCallback) {
            this.owner = diamondLoadCallback;
        }

        @Override
        public void onClick(View view) {
            if (owner.activity.loadingDialog != null) {
                owner.activity.loadingDialog.show();
                owner.activity.loadProducts(owner.url);
            }
        }
    }
