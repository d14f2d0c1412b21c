/*
 * Fills the detail screen from the letter request, closing the loading dialog on either outcome. A
 * successful reply is parsed into the activity's letter, then the greeting, HTML body, formatted
 * time and title are set.
 */
package com.example.csmall.Activity.StationLetter;

import android.text.Html;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.StationLetterAdapter;
import com.example.csmall.model.StationLetterModel;

class StationLetterDetailCallback extends RequestCallBack<String> {
    final StationLetterDetailActiviy activity;
    StationLetterDetailCallback(StationLetterDetailActiviy activity)
    {
        this.activity=activity;
    }
    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(activity, "数据获取失败,请检测网络", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        activity.loadingDialog.dismiss();
        System.out.println("NoticeGet="+response.result);
        try {
            // A reply the server marks as unsuccessful changes nothing apart from the closed
            // dialog.
            if(UiHelper.isSuccess(response.result))
            {
                activity.letter = activity.gson.fromJson(response.result,StationLetterModel.class);
                activity.greetingView.setText("亲爱的   "+activity.user.getNickname());
                // The body is trimmed and rendered as HTML, so markup from the server shows as
                // styled text.
                activity.contentView.setText(Html.fromHtml(activity.letter.data.text.trim()));
                activity.timeView.setText(StationLetterAdapter.formatTime(activity.letter.data.time.trim()));
                activity.titleView.setText(activity.letter.data.title);
            }
        } catch (Exception e) {
            // Parse errors or missing fields in the reply end here with a toast instead of a
            // crash.
            Toast.makeText(activity, "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }


    }
}
