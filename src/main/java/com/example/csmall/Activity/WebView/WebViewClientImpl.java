/*
 * Page client for CustomWebView that loads every requested URL in the same WebView and returns
 * true to claim the navigation.
 */
package com.example.csmall.Activity.WebView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {
    
    final CustomWebView webView;

    WebViewClientImpl (CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
