/*
 * Base activity that shows a web page under a title bar. onCreate reads the webUrl and titlename
 * extras, finishes when no URL is given, and appends the user's token as uid. initViews then wires
 * the back button, JavaScript bridge and page client, and loads the URL. A WebViewLoginListener
 * sets needsReload on logout or when the token is cleared. The next onResume then clears history
 * and loads the shop home with the current token. Subclasses adjust the chrome client or buttons
 * after calling super.onCreate.
 */
package com.example.csmall.Activity.WebView;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginListener;
import com.example.csmall.business.login.LoginListeners;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.view.WebProgressBar;

import java.lang.ref.WeakReference;

public class WebViewActivity extends BaseActivity {

    protected WebView webView;
    protected String url;
    private User.data user;

    protected String title;
    protected ImageView shareButton, backButton;

    String extra;
    ImageView closeButton;
    WebProgressBar progressBar;

    /**
     * Set by WebViewLoginListener and read and reset in onResume; it is volatile, so a write from
     * another thread is seen there.
     */
    volatile boolean needsReload;
    /**
     * LoginListeners receives only a WeakReference, so this field keeps the listener reachable
     * while the activity lives.
     */
    LoginListener loginListener;

    void fetchFromServer(String orderNumber, final String payMethod) {
        // The order number goes into the path of the Alipay endpoint and the current token is
        // added as uid. AlipayOrderCallback receives the response along with the chosen pay
        // method.
        String url = ApiUrls.alipayPayUrl + orderNumber + "?uid=" + LoginManager.getInstance().getUserToken();
        HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new AlipayOrderCallback(this, payMethod));
    }

    private void initViews() {
        View titleView = findViewById(R.id.parent_view);
        if (!TextUtils.isEmpty(this.title)) {
            TextView titleText = (TextView) titleView.findViewById(R.id.title_tx);
            titleText.setText(this.title);
        }
        this.backButton = (ImageView) titleView.findViewById(R.id.back_layout_Button);
        this.backButton.setImageResource(R.drawable.back);
        this.backButton.setOnClickListener(new BackClickListener(this));

        this.progressBar = (WebProgressBar) findViewById(R.id.progress_bar);
        this.webView = (WebView) findViewById(R.id.webview);
        this.closeButton = (ImageView) findViewById(R.id.close_layout_Button);

        // JavaScript and the bridge are set up before loadUrl, so scripts on the first page can
        // call briageToAndroid.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new JsBridge(this), "briageToAndroid");
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewPageClient(this));
        this.webView.loadUrl(this.url);
    }
    
    private void reloadWithUid () {
        // This loads the shop home rather than the original URL, using the token read at reload
        // time.
        String url = "http://appshop.store.example?uid=" + LoginManager.getInstance().getUserToken();
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.d("WebViewActivity", "onCreate");
        Log.d("WebViewActivity", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_txt_title_layout);
        this.user = ((MyApplication) getApplication()).getUserData();
        this.url = getIntent().getStringExtra("webUrl");
        this.title = getIntent().getStringExtra("titlename");
        if (TextUtils.isEmpty(this.title)) {
            this.title = "示例商城";
        }
        // Without a URL the activity closes before any view is set up, so webView stays null.
        if (this.url == null) {
            finish();
            return;
        }
        // The separator depends on an existing query: "a?x=1" becomes "a?x=1&uid=T", and "a"
        // becomes "a?uid=T".
        if (null != this.user) {
            if (this.url.contains("?")) {
                this.url += "&uid=" + this.user.getToken();
            } else {
                this.url += "?uid=" + this.user.getToken();
            }
        }
        AppLog.i("WebViewActivity", "webUrl:" + getIntent().getStringExtra("webUrl"));
        initViews();
        // The listener is registered after initViews, so any reload it triggers later finds
        // webView already created.
        LoginListeners.addListener(new WeakReference<LoginListener>(loginListener = new WebViewLoginListener(this)));
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("WebViewActivity", "onDestroy");
		AppLog.d("WebViewActivity", "onDestroy");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
			// The page's soundOff() runs before each step back through history.
			this.webView.loadUrl("javascript:soundOff()");
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Every pause deletes two WebView database files.
	 */
	protected void onPause() {
		super.onPause();
		deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");
	}
	   
    @Override
    public void onResume() {
        Log.d("WebViewActivity", "onResume");
        super.onResume();
        // The flag is reset after the reload, so several logout events before a resume lead to a
        // single reload.
        if (needsReload) {
            webView.clearHistory();
            reloadWithUid();
            needsReload = false;
        }
    }
    
}
