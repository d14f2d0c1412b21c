/*
 * Hosts a CustomWebView as the whole screen, with uid-token URL handling and a login-return flow
 * (request code 77 plus pendingUrl) driven by TestJsBridge. A fresh start appends the token and
 * loads the URL. A recreated activity restores the page state saved in onSaveInstanceState
 * instead.
 */
package com.example.csmall.Activity.WebView;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.example.csmall.MyApplication;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;

public class TestHTML5WebView extends BaseActivity {
	
	CustomWebView webView;
	private String url;
	private User.data user;
	
	String pendingUrl;

	private void initWebView() {
		webView.addJavascriptInterface(new TestJsBridge(this), "briageToAndroid");
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 0) {
			// A cancelled result reloads the shop home only when a user is logged in.
			if (this.user != null) {
				this.webView.loadUrl("http://appshop.store.example?uid=" + this.user.getToken());
			}
		} else if (requestCode == 77) {
		    String token = data.getStringExtra("data");
		    this.pendingUrl = "http://appshop.store.example" + this.pendingUrl + "?uid=" + token;
		    this.webView.loadUrl(this.pendingUrl);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is created before any content is set; setContentView later uses getLayout(),
        // the frame that contains it.
        webView = new CustomWebView(this);
        
        this.user = ((MyApplication) getApplication()).getUserData();
        this.url = getIntent().getStringExtra("webUrl");
        
        // On recreation, the saved history and page are restored and the URL extra is not loaded
        // again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            if (null != this.user) {
                if (this.url.contains("?")) {
                    this.url = (this.url + "&uid=" + this.user.getToken());
                } else {
                    this.url = (this.url + "?uid=" + this.user.getToken());
                }
            }
            webView.loadUrl(this.url);
        }
        
        // initWebView replaces CustomWebView's WebChromeClientImpl with a plain WebChromeClient,
        // so that class's custom-view and geolocation handling no longer receives events here.
        initWebView();
        setContentView(webView.getLayout());
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the WebView state here is what makes restoreState in onCreate work after
		// recreation.
		webView.saveState(outState);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
