/*
 * Builds a GET URL for a logistics lookup by appending company and postid parameters to the base
 * URL, and sends the response to LogisticsCallback.
 */
package com.example.csmall.business.request;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.order.LogisticsInfoModel;

import java.lang.ref.WeakReference;

/**
 * 查询物流信息接口
 */
public class LogisticsRequest {

    /**
     * 请求物流信息
     */
    public static void queryLogistics(String com, String postid, WeakReference<ResultListener<LogisticsInfoModel.Data>> callback) {
        String url = ApiUrls.logisticsUrl;
        // Values are appended as given, without URL encoding.
        url += "company=" + com;
        url += "&postid=" + postid;

        HttpHelper.get(url, new LogisticsCallback(callback));
    }
}
