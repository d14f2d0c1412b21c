/*
 * Handles the reply to posting a comment on an article. The constructor builds the comment entry
 * from the article id, the current user, the reply target and the trimmed input, so this callback
 * must be created before the input is cleared. When the reply's msg contains "success", that entry
 * is appended to the comment list. The input is cleared whenever the reply parses.
 */
package com.example.csmall.Activity.Discovery;

import android.widget.Toast;

import com.example.csmall.model.CommunityModel;

import org.json.JSONObject;

class ReviewPostCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
    final CommunityDetailActivity activity;
    // Built from the input text and reply state as they are when the request is sent.
    final CommunityModel.evaluate comment;
    
    ReviewPostCallback(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
        // Empty strings are passed for the fields that are not taken from the activity.
        comment = new CommunityModel().new evaluate(activity.articleId, "", activity.user.getToken(),
            activity.replyToUserId,
            activity.commentInput.getText().toString().trim(), "",
            "", activity.user.getNickname(),
            activity.replyToName);
    }
    
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        Toast.makeText(activity, "\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
    {
        System.out.println("CommunityReviewPost  = " + response.result);
        try
        {
            JSONObject jsonObject = new JSONObject(response.result);
            String msg = jsonObject.getString("msg");
            if (msg.contains("success"))
            {
                // The comment built when it was sent is appended without reloading.
                activity.evaluateAdapter.addEvaluate(comment);
                activity.evaluateAdapter.notifyDataSetChanged();
            }
            // This also runs when msg reports a failure, so the typed text is cleared even when
            // the post was rejected.
            activity.commentInput.setText("");
        }
        catch (Exception e)
        {
            Toast.makeText(activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
        }
    }
}
