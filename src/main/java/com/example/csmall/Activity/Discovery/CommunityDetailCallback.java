/*
 * Handles the response to the article-detail request for CommunityDetailActivity. On success the
 * JSON body is parsed with the activity's Gson into CommunityDetailModel, its data is stored in
 * activity.article, and then the activity binds its views. A failure is only logged, so article
 * and the views stay as they were.
 */
package com.example.csmall.Activity.Discovery;

import android.util.Log;

import com.example.csmall.model.order.CommunityDetailModel;

class CommunityDetailCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
    final CommunityDetailActivity activity;
    
    
    CommunityDetailCallback(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
    }
    
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        Log.d("CommunityDetailActivity", "onFailure = " + msg);
        
    }
    
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
    {
        Log.d("CommunityDetailActivity", "success = " + response.result);
        CommunityDetailModel detailModel = activity.gson.fromJson(response.result,
           CommunityDetailModel.class);
        activity.article = detailModel.data;
        Log.d("CommunityDetailActivity", "time = " + activity.article.pt_article_ctime);
        activity.bindViews();
    }
}
