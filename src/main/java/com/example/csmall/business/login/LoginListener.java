/*
 * Receives the login-state changes that LoginListeners broadcasts to registered listeners.
 */
package com.example.csmall.business.login;

/**
 * 登录状态刷新
 */

public interface LoginListener {
    void onTokenCleared(LoginState loginToken);
    void onLoggedOut();
}
