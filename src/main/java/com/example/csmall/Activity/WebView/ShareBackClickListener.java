/*
 * Title-bar back handler for ShareWebActivity. It steps back in page history when it can;
 * otherwise it runs the page's soundOff() script and finishes the activity.
 */
package com.example.csmall.Activity.WebView;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final ShareWebActivity activity;
    
    ShareBackClickListener(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.webView.canGoBack()) {
            this.activity.webView.loadUrl("javascript:soundOff()");
            this.activity.finish();
        } else {
            this.activity.webView.goBack();
        }
    }
}
