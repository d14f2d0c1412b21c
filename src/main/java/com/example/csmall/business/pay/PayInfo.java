package com.example.csmall.business.pay;

import android.app.Activity;

import com.example.csmall.component.ForegroundListener;

import java.lang.ref.WeakReference;

/**
 * What a payment needs: the screen, its listener, the amount to pay (name, decimal text) and the
 * order id (tradeNo).
 */
public class PayInfo {
    public WeakReference<ForegroundListener> callback;
    public Activity activity;
    public String name;
    public String tradeNo;
}
