/*
 * Login listener for WebViewActivity that only sets needsReload on logout or token clearing; the
 * reload itself happens in the activity's onResume.
 */
package com.example.csmall.Activity.WebView;

import com.example.csmall.business.login.LoginListener;
import com.example.csmall.business.login.LoginState;

class WebViewLoginListener implements LoginListener {
    final WebViewActivity activity;
    
    WebViewLoginListener(WebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLoggedOut() {
        activity.needsReload = true;
    }
    
    @Override
    public void onTokenCleared(LoginState state) {
        activity.needsReload = true;
    }
}
