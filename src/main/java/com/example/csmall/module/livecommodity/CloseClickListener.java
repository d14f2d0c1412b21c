/*
 * Finishes the given LiveRoomActivity on click; the room attaches it to its close image.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LiveRoomActivity activity;

    CloseClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
