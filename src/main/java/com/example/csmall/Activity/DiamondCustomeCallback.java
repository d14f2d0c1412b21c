/*
 * Passes the raw response body straight to the activity's loadLogoImage, which does its own
 * handling of the text. Failures are only logged and leave the screen as it was.
 */
package com.example.csmall.Activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

    class DiamondCustomeCallback extends RequestCallBack<String>{
        final DiamondCustomeActivity activity;

        DiamondCustomeCallback(DiamondCustomeActivity diamondCustomeActivity) {
            this.activity = diamondCustomeActivity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> result) {
            activity.loadLogoImage(result.result);
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            Log.d(DiamondCustomeActivity.TAG, "error = " + error + "  msg = "
                    + msg);
        }
    }
