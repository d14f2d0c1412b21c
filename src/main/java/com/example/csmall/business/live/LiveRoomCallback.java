/*
 * Handles the reply to LiveRoomLoader.loadLiveRoom and, unlike the other live callbacks, writes no
 * log in either path.
 */
package com.example.csmall.business.live;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.live.LiveRoomModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class LiveRoomCallback extends RequestCallBack<String> {

    final WeakReference reference;

    LiveRoomCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The exception and message are ignored; the listener receives only code 0 and a fixed
        // message.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // A body failing UiHelper.isSuccess is reported as a failure.
        if (UiHelper.isSuccess(response.result)) {
            Gson gson = new Gson();
            LiveRoomModel model = gson.fromJson(response.result, LiveRoomModel.class);
            // Only the nested data object reaches the listener, which matches the
            // ResultListener<LiveRoomDetail> the loader accepts. The outer LiveRoomModel is
            // discarded here.
            CallbackNotifier.notifySuccess(reference, model.data, false);
        } else {
            CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
        }
    }
}
