/*
 * Receives one page of the community feed for CommunityActivity. Both outcomes dismiss the loading
 * dialog. A success response is parsed into activity.communityModel, and pageNo decides whether a
 * new CommunityAdapter is built (page 1) or the entries are appended to the existing one. pageNo
 * advances only when the page held entries, so the next load-more asks for the following page; an
 * empty page leaves it unchanged and shows a toast.
 */
package com.example.csmall.Activity.Discovery;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.CommunityAdapter;
import com.example.csmall.model.CommunityModel;

class CommunityListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
    final CommunityActivity activity;
    
    
    CommunityListCallback(CommunityActivity communityActivity)
    {
        activity = communityActivity;
    }
    
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        Toast.makeText(activity, "\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u5931\u8d25", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
    
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
    {
        
        Log.d(CommunityActivity.TAG_NAME, "Community  = " + response.result);
        activity.loadingDialog.dismiss();
        try
        {
            // Responses that UiHelper.isSuccess rejects fall through with nothing shown; parsing
            // errors are caught below and only logged.
            if (UiHelper.isSuccess(response.result))
            {
                activity.communityModel = activity.gson.fromJson(response.result,
                   CommunityModel.class);
                if (activity.communityModel.data.size() > 0)
                {
                    // first page creates the adapter, later pages append to it
                    if (activity.pageNo == 1)
                    {
                        activity.commentPoster =
                            new CommunityAdapter(activity,
                                activity.communityModel, activity.commentInput);
                        activity.listView.setAdapter(activity.commentPoster);
                        activity.pageNo++;
                    }
                    else
                    {
                    	// Depends on page 1 having created commentPoster earlier; for example,
                    	// with pageNo 3 the entries are appended and pageNo becomes 4.
                    	activity.commentPoster.addData(activity.communityModel.data);
                    	activity.commentPoster.notifyDataSetChanged();
                        activity.pageNo++;
                    }
                }
                else
                    Toast.makeText(activity, "\u6570\u636e\u52a0\u8f7d\u5b8c\u6bd5", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            Log.d(CommunityActivity.TAG_NAME, "exception = " + e.getMessage());
        }
    }
}
