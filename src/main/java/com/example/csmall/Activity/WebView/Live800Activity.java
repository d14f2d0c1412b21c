/*
 * WebViewActivity variant that replaces the chrome client with LiveChromeClient after base setup.
 * It answers a pending file-chooser callback when a result with request code 1 arrives.
 */
package com.example.csmall.Activity.WebView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

public class Live800Activity extends WebViewActivity {

    // Pending file chooser callback, answered in onActivityResult
    private ValueCallback filePathCallback;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a waiting callback is handled. Other results return early
        // without calling super.
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        // A cancelled or empty result passes null. Clearing the field afterwards means the
        // callback is answered only once.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate returns before initViews when no URL was given, which leaves webView
        // null.
        if (this.webView == null) {
            return;
        }
        this.webView.setWebChromeClient(new LiveChromeClient(this));
    }

}
