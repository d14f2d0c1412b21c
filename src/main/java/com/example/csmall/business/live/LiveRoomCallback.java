package com.example.csmall.business.live;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.CallbackNotifier;
import com.example.csmall.model.live.LiveRoomModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

final class LiveRoomCallback extends d<String> {

    final WeakReference reference;

    LiveRoomCallback(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void a(b_2 e, String s) {
        // Nothing is logged here; the listener only gets code 0 and the message.
        CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
    }

    @Override
    public void a(i<String> response) {
        // A body failing UiHelper.isSuccess is reported as a failure.
        if (UiHelper.isSuccess(response.a)) {
            Gson gson = new Gson();
            LiveRoomModel model = gson.fromJson(response.a, LiveRoomModel.class);
            // Only the data field of the LiveRoomModel wrapper goes to the listener, which is
            // typed for LiveRoomDetail.
            CallbackNotifier.notifySuccess(reference, model.data, false);
        } else {
            CallbackNotifier.notifyFailure(reference, 0, "网络层错误");
        }
    }
}
