/*
 * Receives the room detail requested in LiveRoomActivity.onCreate. It stores the detail on the
 * activity and passes its assistant list to the playlist player.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.LiveRoomDetail;

class LiveRoomDetailCallback implements ResultListener<LiveRoomDetail> {
    final LiveRoomActivity activity;

    LiveRoomDetailCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String msg) {
    }

    @Override
    public void onResult(boolean success, LiveRoomDetail result) {
        // The success flag is not checked. The result is stored and used directly, and
        // assistantAdapter must already exist, which PlayerPrepareTask guarantees by running
        // first.
        this.activity.detail = result;
        this.activity.assistantAdapter.setPlaylist(this.activity.detail.assistantList);
    }
}
