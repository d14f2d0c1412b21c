/*
 * Applies one page of letters to the list screen. Both outcomes stop the pull animations and close
 * the loading dialog. A successful reply is parsed into listModel; page one replaces the adapter
 * and later pages are appended, with currentPage advanced after each non-empty page.
 */
package com.example.csmall.Activity.StationLetter;

import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.StationLetterAdapter;
import com.example.csmall.model.StationLetterListModel;

class StationLetterListCallback extends RequestCallBack<String> {
    final StationLetterListActivity activity;

    StationLetterListCallback(StationLetterListActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onFailure(HttpException error, String msg) {
        activity.stopLoading();
        Toast.makeText(activity, "数据获取失败,请检测网络", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        activity.stopLoading();
        activity.loadingDialog.dismiss();
        try {
            if(UiHelper.isSuccess(response.result))
            {
                activity.listModel = activity.gson.fromJson(response.result,StationLetterListModel.class);
                // 只有第一页为空时才显示空白提示，加载更多无数据时保留已有列表
                if(activity.listModel.data.size()==0 && activity.currentPage==1)
                {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                }
                if(activity.listModel.data.size()>0)
                {
                    if(activity.currentPage==1)
                    {
                        // Page one builds a fresh adapter from this reply alone, so a pull-down
                        // refresh drops rows loaded earlier.
                        activity.adapter = new StationLetterAdapter(activity,activity.listModel);
                        activity.listView.setAdapter(activity.adapter);
                        activity.currentPage++;
                    }
                    else{
                        // Later pages are appended to the adapter's data and the list is redrawn.
                        // For example, after pages 1 and 2 have loaded, currentPage becomes 3.
                        activity.adapter.addData(activity.listModel.data);
                        activity.adapter.notifyDataSetChanged();
                        activity.currentPage++;
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors or a missing data list in the reply end here with a toast.
            Toast.makeText(activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }


    }
}
