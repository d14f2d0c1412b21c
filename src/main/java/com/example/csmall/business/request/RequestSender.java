/*
 * A lazily created singleton that sends a GET request for the server time and passes the response
 * to the caller's callback.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;

public class RequestSender {

    /**
     * Set on the first getInstance call and reused after that.
     */
    private static RequestSender instance;

    private RequestSender() {

    }

    public static RequestSender getInstance() {
        if(instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    public void getServerTime(RequestCallBack<String> callback) {
        HttpHelper.get(ApiUrls.serverTimeUrl, callback);
    }

}
