/*
 * Mutes or unmutes the room's player as the mute toggle changes.
 */
package com.example.csmall.module.livecommodity;

import android.widget.CompoundButton;

class TabCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LiveRoomActivity activity;

    TabCheckListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before PlayerPrepareTask runs there is no player, and the change is ignored.
        if (this.activity.player != null) {
            this.activity.player.setMuted(isChecked);
        }
    }
}
