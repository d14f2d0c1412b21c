/*
 * Keeps navigation inside the help WebView: each requested URL is loaded into the same view, and
 * returning true stops the default handling.
 */
package com.example.csmall.Activity.OrderManagement;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {
    final OrderHelpFragment fragment;

    HelpWebViewClient(OrderHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
