/*
 * Chrome client that only keeps its Live800Activity; it overrides no callbacks, so default
 * behavior applies.
 */
package com.example.csmall.Activity.WebView;

import android.webkit.WebChromeClient;

class LiveChromeClient extends WebChromeClient {
    
    final Live800Activity activity;
    
    LiveChromeClient(Live800Activity activity) {
        this.activity = activity;
    }

}
