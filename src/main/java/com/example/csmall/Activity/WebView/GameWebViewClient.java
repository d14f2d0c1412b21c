package com.example.csmall.Activity.WebView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the game's links inside its own web view. */
class GameWebViewClient extends WebViewClient {

    final GameWebView activity;

    GameWebViewClient(GameWebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
