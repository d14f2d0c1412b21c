/*
 * Holds the app-wide login state in a lazily created singleton: the current user, which
 * LoginStorage loads from saved preferences at construction, and a separate session token. Screens
 * ask it whether a user is present and are sent to LoginActivity when none is. resolveToken
 * prefers the user's token over the session token. logout clears only the session token and
 * broadcasts a state snapshot. logoutRemotely also drops the user, clears saved preferences, sends
 * the logout request and broadcasts the logged-out event. refreshUserInfo fetches the profile, and
 * UserInfoCallback stores it back through setUser.
 */
package com.example.csmall.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.csmall.AppLog;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.User.data;

public class LoginManager {

    private static LoginManager instance = null;

    private final Context context;

    /**
     * Null means logged out; isLoggedIn and the redirect methods test only this field, never the
     * session token.
     */
    private data user;

    private String sessionToken;

    private LoginManager(Context context) {
        this.context = context;
        user = LoginStorage.loadSavedUser(context);
    }

    public synchronized static LoginManager getInstance() {
        return getInstance(MyApplication.getInstance());
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public synchronized static LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }

    private void broadcastState(LoginState token) {
        LoginListeners.notifyTokenCleared(token);
    }

    /**
     * 若当前未登录则自动跳转到登录页面
     */
    public boolean requireLogin(Activity activity) {
        return requireLogin(null, activity);
    }

    /**
     * 若当前未登录则自动跳转到登录页面
     */
    public boolean startIfLoggedIn(Activity activity, Class<?> cls) {
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            activity.startActivity(new Intent(this.context, LoginActivity.class));
        } else {
            activity.startActivity(new Intent(this.context, cls));
        }
        return loggedIn;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setUser(data user) {
        this.user = user;
    }

    public boolean requireLogin(String message, Activity activity) {
        boolean loggedIn = isLoggedIn();

        if (!loggedIn) {
            // A null or empty message falls back to the built-in prompt saying that login is
            // required.
            ToastUtils.showToast(TextUtils.isEmpty(message) ? "该功能需要先登录" : message);
            activity.startActivity(new Intent(this.context, LoginActivity.class));
        }

        return loggedIn;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public boolean redirectToLoginIfNeeded(Activity activity) {
        boolean loggedIn = (user != null) ? true : false;

        if (!loggedIn) {
            activity.startActivity(new Intent(this.context, LoginActivity.class));
        }

        return loggedIn;
    }

    public data getUser() {
        return user;
    }

    /**
     * Returns the user's token when it is non-empty, otherwise the session token, which may itself
     * be null or empty. The two debug lines only log which branch ran.
     */
    public String resolveToken() {
        // The constructor is private, so getInstance here returns this same object.
        String token = LoginManager.getInstance().getUserToken();
        if (TextUtils.isEmpty(token)) {
            AppLog.debug("LoginManager", "TextUtils.isEmpty(token) real");
            token = LoginManager.getInstance().getSessionToken();
            if (TextUtils.isEmpty(token)) {
                AppLog.debug("LoginManager", "TextUtils.isEmpty(token) flase");
            }
        }
        return token;
    }

    public String getUserToken() {
        return user == null ? null : user.token;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void logout() {
        sessionToken = null;
        LoginState token = new LoginState();
        // The snapshot takes the user and token while they are still set. The user field is left
        // untouched, so isLoggedIn still returns true afterwards.
        token.token = getUserToken();
        token.user = user;
        broadcastState(token);
    }

    public void logoutRemotely() {
        // Keeps the old user so its token can still be sent after the field is cleared.
        data previousUser = user;
        user = null;
        sessionToken = null;

        // Local data is cleared before the request goes out, so it does not depend on the server's
        // reply.
        SharedPrefsHelper.clearAll(context);

        if (previousUser != null) {
            // The token is appended directly to the logout URL as its last part.
            String url = ApiUrls.logoutUrl + previousUser.getToken();
            HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new LogoutCallback(this));
        }
        // Listeners are notified at once, before the logout request has been answered.
        broadcastLoggedOut();
    }

    public void refreshUserInfo() {
        // Nothing is requested when no user is loaded.
        if (user != null) {
            String url = ApiUrls.userInfoUrl;
            HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new UserInfoCallback(this));
        }
    }

    private void broadcastLoggedOut() {
        LoginListeners.notifyLoggedOut();
    }
}
