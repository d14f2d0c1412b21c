/*
 * Fills the grid on MyCommunityActivity with the user's own posts. Either outcome dismisses the
 * loading dialog. A success response is parsed into activity.myCommunity and, when it has entries,
 * a new MyCommunityAdapter replaces the grid's adapter. An empty list leaves the grid as it was
 * and shows a toast, and parsing errors show a different toast.
 */
package com.example.csmall.Activity.Discovery;

import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.MyCommunityAdapter;
import com.example.csmall.model.MyCommunityModel;

class MyCommunityCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
    final MyCommunityActivity activity;
    
    
    MyCommunityCallback(MyCommunityActivity myCommunityActivity)
    {
        activity = myCommunityActivity;
    }
    
    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        Toast.makeText(activity, "\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u5931\u8d25", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
    
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> data)
    {
        System.out.println("Community  = " + data.result);
        activity.loadingDialog.dismiss();
        try
        {
            // Responses that UiHelper.isSuccess rejects are ignored without any message.
            if (UiHelper.isSuccess(data.result))
            {
                activity.myCommunity = activity.gson.fromJson(data.result,
                   MyCommunityModel.class);
                if(activity.myCommunity.data.size()>0)
                {
                // A new adapter is built each time, so each response replaces the whole grid
                // rather than appending to it.
                activity.photoAdapter = new MyCommunityAdapter(activity,
                    activity.myCommunity);
                activity.photoGrid.setAdapter(activity.photoAdapter);
                }else
                {
                    Toast.makeText(activity, "\u8981\u53bb\u53d1\u5e03\u4e00\u6761\u793e\u533a\uff1f", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception e)
        {
            Toast.makeText(activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();            
        }
    }
}
