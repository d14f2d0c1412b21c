/*
 * Handles the like-list response for the article detail screen. The JSON is parsed into
 * activity.zanModel, and the given layout and text view show who liked the article. With at least
 * one name the layout is made visible and the names are joined with commas; an empty list hides
 * the layout. Parsing or view errors show one toast, and network failures show another.
 */
package com.example.csmall.Activity.Discovery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.CommunityZanModel;

class LikeNamesCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
    final CommunityDetailActivity activity;
    /**
     * The views are passed in rather than read from the activity, so the caller chooses which name
     * row is updated.
     */
    final RelativeLayout nameLayout;
    final TextView namesTextView;
    
    
    LikeNamesCallback(CommunityDetailActivity communityDetailActivity,
        RelativeLayout relativeLayout, TextView textView)
    {
        activity = communityDetailActivity;
        nameLayout = relativeLayout;
        namesTextView = textView;
    }
    
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        Toast.makeText(activity, "\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
    {
        System.out.println("CommunityAdapter  = " + response.result);
        try
        {
            if (UiHelper.isSuccess(response.result))
            {
                activity.zanModel = activity.gson.fromJson(response.result,
                   CommunityZanModel.class);
                if(activity.zanModel.data.size()>0)
                {
                	nameLayout.setVisibility(View.VISIBLE);
                	// comma-separated names of everyone who liked the article
                	StringBuffer stringBuffer = new StringBuffer();
                	for(int i = 0 ; i<activity.zanModel.data.size() ; i++)
                	{
                		stringBuffer = stringBuffer.append(activity.zanModel.data.get(i).pt_customer_name).append(",");
                	}
                	// Removes the trailing comma left by the last append; for example, names A and
                	// B build "A,B," and become "A,B". The list is non-empty in this branch, so
                	// the buffer always holds at least one comma here.
                	stringBuffer = stringBuffer.deleteCharAt(stringBuffer.length()-1);
                	namesTextView.setText(stringBuffer.toString());
                }else
                {
                	nameLayout.setVisibility(View.GONE);
                }
            }
            namesTextView.invalidate();
        }
        catch (Exception e)
        {
            Toast.makeText(activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
        }
    }
}
