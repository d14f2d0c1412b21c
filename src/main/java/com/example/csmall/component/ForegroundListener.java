/*
 * Callback for a foreground event, or for a failure carrying a code and a message.
 */
package com.example.csmall.component;

public interface ForegroundListener {

    public void onForeground();

    public void onFailure(int i, String s);
}
