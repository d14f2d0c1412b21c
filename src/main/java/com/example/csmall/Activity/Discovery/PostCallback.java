/*
 * Completes the post upload started by PostComunityActivity.submitPost. The progress dialog is
 * dismissed on every outcome. A "msg" of exactly "success" marks the feed for refresh and closes
 * the post screen.
 */
package com.example.csmall.Activity.Discovery;

import android.util.Log;
import android.widget.Toast;

import com.example.csmall.Util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PostCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
    final PostComunityActivity activity;
    
    
    PostCallback(PostComunityActivity postComunityActivity)
    {
        activity = postComunityActivity;
    }
    
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
    {
        Log.d("PostComunityActivity","onSuccess = " + response.result);
        activity.progressDialog.dismiss();
        try
        {
            String msg = new JSONObject(response.result).getString("msg");
            // Any other msg, including a different letter case, keeps the screen open and shows a
            // failure toast.
            if(msg.equals("success"))
            {
                CommunityActivity.needRefresh = true;
                activity.finish();
            }else
            {
                ToastUtils.showToast("\u53d1\u5e03\u5931\u8d25\uff01");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }
        
    }
}
