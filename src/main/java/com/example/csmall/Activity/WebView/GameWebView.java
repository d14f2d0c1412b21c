/*
 * Shows a game page in a WebView, with the logged-in user's token appended as a uid query
 * parameter. Page JavaScript reaches the activity through GameJsBridge. A login started from the
 * page returns with request code 77, and the stored pendingUrl path is then loaded on the shop
 * host with the returned token. Two WebView database files are deleted on every pause.
 */
package com.example.csmall.Activity.WebView;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;

public class GameWebView extends BaseActivity {
	
	private WebView webView;
	private String url;
	private User.data user;
	private Dialog loadingDialog = null;
	
	String pendingUrl;

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl(this.url);
		webView.addJavascriptInterface(new GameJsBridge(this), "briageToAndroid");
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new GameWebViewClient(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode 0 is RESULT_CANCELED, so any cancelled result reloads the shop home with the
		// current user's token, whatever the request code.
		if (resultCode == 0) {
			this.webView.loadUrl("http://appshop.store.example?uid=" + this.user.getToken());
		} else if (requestCode == 77) {
		    String token = data.getStringExtra("data");
		    this.pendingUrl = "http://appshop.store.example" + this.pendingUrl + "?uid=" + token;
		    this.webView.loadUrl(this.pendingUrl);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        this.user = ((MyApplication) getApplication()).getUserData();
        this.url = getIntent().getStringExtra("webUrl");
        // Without a logged-in user, the URL from the intent is loaded unchanged.
        if (null != this.user) {
            // The separator depends on an existing query: "a?x=1" becomes "a?x=1&uid=T", and "a"
            // becomes "a?uid=T".
            if (this.url.contains("?")) {
                this.url = (this.url + "&uid=" + this.user.getToken());
            } else {
                this.url = (this.url + "?uid=" + this.user.getToken());
            }
        }
        initWebView();
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through page history first and leaves the activity only when there is no
		// earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void onPause () {
		super.onPause();
		deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");
	}
}
