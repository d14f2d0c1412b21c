/*
 * Chrome client for CustomWebView. It creates and caches a video poster bitmap and a video loading
 * view on first request. It asks the user with a dialog before granting geolocation to an origin,
 * and forwards page progress and title to the host Activity. It also swaps between the WebView and
 * a full-screen custom view. The show and hide callbacks share state through CustomWebView's
 * customView, customViewCallback and customViewContainer fields.
 */
package com.example.csmall.Activity.WebView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.csmall.R;

class WebChromeClientImpl extends WebChromeClient {
    
    final CustomWebView webView; 
    
    WebChromeClientImpl (CustomWebView webView) {
        this.webView = webView;
    }
    
    private View loadingView;
    private Bitmap defaultVideoPoster;

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Decoded once on first call; every later call returns the same bitmap.
        if (defaultVideoPoster == null) {
            defaultVideoPoster = BitmapFactory.decodeResource(webView.getResources(), R.drawable.default_icon);
        }
        return defaultVideoPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated once and reused for every video that asks for a loading view.
        if (loadingView == null) {
            LayoutInflater inflater = LayoutInflater.from(webView.context);
            loadingView = inflater.inflate(R.layout.layout_progress_horizontal, null);
        }
        return loadingView;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Each answer calls the callback with retain set to false, so the choice is not remembered
        // and the same origin can prompt again. Dismissing the dialog counts as a denial.
        new AlertDialog.Builder(webView.context)
                .setMessage(origin + " 请求获取您的位置")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    @Override
    public void onHideCustomView() {
        // Returns when no custom view is shown, so a repeated hide call does nothing.
        if (webView.customView == null) return;
        
        webView.customView.setVisibility(View.GONE);
        
        webView.customViewContainer.removeView(webView.customView);
        webView.customView = null;
        webView.customViewContainer.setVisibility(View.GONE);
        // The page is told the view is hidden only after it has been removed and the field
        // cleared.
        webView.customViewCallback.onCustomViewHidden();
        
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ((Activity) webView.context).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ((Activity) webView.context).setTitle(title);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        webView.setVisibility(View.GONE);
        
        // Only one custom view is allowed at a time; a second request is declined at once through
        // its own callback.
        if (webView.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        webView.customViewContainer.addView(view);
        webView.customView = view;
        webView.customViewCallback = callback;
        webView.customViewContainer.setVisibility(View.VISIBLE);
    }
    
}
