/*
 * Handles the response to the order-status count request for the user centre. On a success
 * response it parses the JSON, reads five counters from its data object and passes them as strings
 * to showOrderCounts. An unsuccessful response shows a no-connection toast, and onFailure does
 * nothing.
 */
package com.example.csmall.Activity.Mall;

import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.UiHelper;

import java.util.HashMap;

class OrderCountCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final UserCenterFragment fragment;
    OrderCountCallback(UserCenterFragment f) {
        fragment= f;
    }
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
    }
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseinfo) {
        UiHelper.getMessage(responseinfo.result);
        try {
            if(UiHelper.isSuccess(responseinfo.result)){
                // The cast assumes JsonHelper returns a HashMap for the top-level object.
                HashMap<String, Object> returnObject = ((HashMap<String, Object>) JsonHelper.parseJson(responseinfo.result));
                @SuppressWarnings("unchecked")
                HashMap<String, Object> dataObject =(HashMap<String, Object>) returnObject.get("data");
                // Each value goes through toString, so a missing key throws a
                // NullPointerException. The catch below absorbs it and the badges stay as they
                // were.
                String unpayCount = dataObject.get("unpay").toString();
                String undeliveryCount = dataObject.get("undelivery").toString();
                String deliveredCount = dataObject.get("deliveryed").toString();
                String uncommentCount = dataObject.get("uncomment").toString();
                String noticeCount = dataObject.get("notice").toString();
                fragment.showOrderCounts(unpayCount, undeliveryCount, deliveredCount, uncommentCount, noticeCount);
            }
            else{
                Toast.makeText(MyApplication.getInstance(), "网络似乎无连接!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
