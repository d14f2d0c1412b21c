package com.example.csmall.business.request;

import com.b.a.c.a.d;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;

public class RequestSender {

    /**
     * Created on first call to getInstance; the private constructor leaves that as the only way
     * in.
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

    public void getServerTime(d<String> callback) {
        HttpHelper.get(ApiUrls.serverTimeUrl, callback);
    }

}
