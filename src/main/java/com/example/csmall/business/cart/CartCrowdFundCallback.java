/*
 * Parses the body of a crowd-funding cart list response into CartListModelCrowdFund and forwards
 * its data field to the weakly held listener. Transport handling and the inherited reference field
 * come from BaseResultCallback.
 */
package com.example.csmall.business.cart;

import com.example.csmall.AppLog;
import com.example.csmall.business.request.BaseResultCallback;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.cart.CartListModelCrowdFund;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;

public class CartCrowdFundCallback extends BaseResultCallback {
    public CartCrowdFundCallback(WeakReference callback) {
        super(callback);
    }

    @Override
    public void parseResponse(String content) {
        Gson gson = new Gson();
        // Malformed JSON becomes a failure with a null error instead of being thrown out of
        // parseResponse.
        try {
            CartListModelCrowdFund result = gson.fromJson(content, CartListModelCrowdFund.class);
            // The listener gets result.data, not the wrapper model. No session token is saved
            // here, unlike CartResultCallback.
            CallbackNotifier.notifySuccess(reference, result.data, false);
        } catch (JsonSyntaxException jsonError) {
            AppLog.error("CartListenerCrowdFund", jsonError);
            onFailure(null, "后台代码逻辑错误");
        }
    }
}
