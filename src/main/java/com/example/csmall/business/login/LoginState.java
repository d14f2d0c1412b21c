/*
 * Snapshot of a token and its user, handed to onTokenCleared listeners.
 */
package com.example.csmall.business.login;

import com.example.csmall.model.User.data;

public class LoginState {
    public String token;
    public data user;
}
