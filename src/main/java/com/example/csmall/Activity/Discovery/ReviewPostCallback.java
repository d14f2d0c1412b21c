package com.example.csmall.Activity.Discovery;

import android.widget.Toast;

import com.example.csmall.model.CommunityModel;

import org.json.JSONObject;

class ReviewPostCallback extends com.b.a.c.a.d<String>
{
    final CommunityDetailActivity activity;
    
    
    ReviewPostCallback(CommunityDetailActivity communityDetailActivity)
    {
        activity = communityDetailActivity;
    }
    
    @Override
    public void a(com.b.a.b.b_2 arg0, String arg1)
    {
        Toast.makeText(activity, "\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u5931\u8d25", 0).show();
    }
    
    @Override
    public void a(com.b.a.c.i<String> arg0)
    {
        System.out.println("CommunityReviewPost  = " + arg0.a);
        try
        {
            JSONObject jsonObject = new JSONObject(arg0.a);
            String msg = jsonObject.getString("msg");
            // contains is used here, so any msg that includes "success" counts as accepted.
            if (msg.contains("success"))
            {
                // The new comment is built locally from the input text and the current user, then
                // appended without reloading. The input must still hold the text at this point.
                CommunityModel.evaluate comment =
                    new CommunityModel().new evaluate(activity.articleId, "", activity.user.getToken(),
                        activity.replyToUserId,
                        activity.commentInput.getText().toString().trim(), "",
                        "", activity.user.getNickname(),
                        activity.replyToName);
                activity.evaluateAdapter.addEvaluate(comment);
                activity.evaluateAdapter.notifyDataSetChanged();
            }
            // The input is cleared whether or not the server accepted the comment.
            activity.commentInput.setText("");
        }
        catch (Exception e)
        {
            Toast.makeText(activity, "\u6682\u65e0\u6570\u636e", 0).show();
        }
    }
}
