/*
 * Receives payment results for the fragment. Success opens CrowdFundOrderActivity and failure only
 * logs the message; both close the fragment's pay popup.
 */
package com.example.csmall.module.order;

import android.content.Intent;
import android.util.Log;

import com.example.csmall.MyApplication;
import com.example.csmall.component.ForegroundListener;

class OrderPayListener implements ForegroundListener {

    final DiamondOrderFragment fragment;

    OrderPayListener(DiamondOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForeground() {
        // The intent is built from the application context but started through the fragment.
        Intent intent = new Intent(MyApplication.getInstance(), CrowdFundOrderActivity.class);
        this.fragment.startActivity(intent);
        this.fragment.payPopup.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("DiamondOrderFragment", "MSG = " + msg);
        this.fragment.payPopup.dismiss();
    }
}
