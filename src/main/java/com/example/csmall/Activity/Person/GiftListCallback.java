/*
 * Fills the gift screen from the reply to the gift list request. A successful reply is parsed with
 * the activity's Gson into a ForCeremonyModel. A non-empty data list gets a new CeremonyAdapter
 * and is shown in place of the empty layout; an empty list shows the empty layout instead. A reply
 * that is not marked successful changes nothing beyond closing the progress dialog.
 */
package com.example.csmall.Activity.Person;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.CeremonyAdapter;
import com.example.csmall.model.ForCeremonyModel;

class GiftListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final PersonGiftActivity activity;

    GiftListCallback(PersonGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        System.out.println("TransitionGoodsGet = " + responseInfo.result);
        activity.progressDialog.dismiss();
        try {
            UiHelper.getMessage(responseInfo.result);
            // Parsing errors, or a model without data, throw into the catch and end in a retry
            // toast rather than a crash.
            if (UiHelper.isSuccess(responseInfo.result)) {
                activity.giftModel = activity.gson.fromJson(responseInfo.result,
                                                            ForCeremonyModel.class);
                // Example: data of size 0 keeps homeLayout visible and hides the list.
                if (activity.giftModel.data.size() > 0) {
                    activity.adapter = new CeremonyAdapter(activity,
                                                           activity.giftModel);
                    activity.giftList.setAdapter(activity.adapter);
                    activity.homeLayout.setVisibility(View.GONE);
                    activity.giftList.setVisibility(View.VISIBLE);
                }
                else {
                    activity.giftList.setVisibility(View.GONE);
                    activity.homeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e) {
            Toast.makeText(activity, "请重新请求网络", Toast.LENGTH_SHORT).show();
        }
    }
}
