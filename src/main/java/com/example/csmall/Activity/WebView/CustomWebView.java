/*
 * A WebView that builds its own host layout: a root FrameLayout wraps an inflated content layout
 * holding one container for this WebView and one for full-screen custom views. Activities show
 * getLayout(), not the WebView itself. WebChromeClientImpl switches between the two containers
 * through the package-visible customView, customViewCallback and customViewContainer fields.
 * onKeyDown reads customView, so Back does not navigate history while a custom view is shown.
 */
package com.example.csmall.Activity.WebView;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.example.csmall.R;

public class CustomWebView extends WebView {
    
    private WebChromeClientImpl chromeClient;

    FrameLayout customViewContainer;

    Context context;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;

    private FrameLayout webContainer;

    private FrameLayout rootLayout;

    /**
     * Static params shared by all instances; used here only to add contentLayout to rootLayout.
     */
    static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    private FrameLayout contentLayout;

    public CustomWebView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        rootLayout = new FrameLayout(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        contentLayout = (FrameLayout) inflater.inflate(R.layout.layout_custom_webview_content, null);
        webContainer = (FrameLayout) contentLayout.findViewById(R.id.webview_container);
        customViewContainer = (FrameLayout) contentLayout.findViewById(R.id.customview_container);

        rootLayout.addView(contentLayout, fullScreenParams);

        chromeClient = new WebChromeClientImpl(this);
        setWebChromeClient(chromeClient);
        setWebViewClient(new WebViewClientImpl(this));

        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);

        settings.setJavaScriptEnabled(true);

        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);
        // Geolocation data is kept in an app-private directory named "geolocation".
        settings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());

        // enable Web Storage: localStorage, sessionStorage
        settings.setDomStorageEnabled(true);

        // The WebView adds itself to its container only after all settings and clients are in
        // place. getLayout() then returns the tree that contains it.
        webContainer.addView(this);
    }


    public FrameLayout getLayout() {
        return rootLayout;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through history only when no custom view is showing and there is a page to
        // return to. Otherwise the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && customView == null && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
   
}
