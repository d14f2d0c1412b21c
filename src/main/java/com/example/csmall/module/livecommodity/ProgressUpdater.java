/*
 * Runs once per refreshInterval on the LiveRoomActivity's handler. It updates the countdown clock
 * and the online count, and shows a low-stock marquee while the show's status allows it. Once the
 * synced time passes the end time, it shows a toast and finishes the room.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.Util.TimeUtils;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.live2.LiveManager;
import com.example.csmall.component.timesync.AutoTimeSyncer;

class ProgressUpdater implements Runnable {
    final LiveRoomActivity activity;

    ProgressUpdater(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Reposting first keeps the chain going even if a later step throws, since the catch
            // below swallows the exception.
            this.activity.handler.postDelayed(this, this.activity.refreshInterval);
            this.activity.currentTime = AutoTimeSyncer.getInstance().currentSeconds();
            // Both times are seconds, so they are converted to milliseconds for the clock text.
            this.activity.timeText.setText(TimeUtils.formatClock(this.activity.endTime * 1000, this.activity.currentTime * 1000));
            // The check is strictly greater, so the room stays open during the end second itself.
            if (this.activity.currentTime > this.activity.endTime) {
                ToastUtils.showToast("该场直播已结束，请参加其他直播。");
                this.activity.finish();
            }
            // A null LiveInfo leaves status, count and marquee unchanged for this tick.
            this.activity.liveInfo = LiveManager.getInstance().getLiveInfo(this.activity.liveId);
            if (this.activity.liveInfo != null) {
                this.activity.liveStatus = this.activity.liveInfo.status;
                this.activity.onlineNum = Integer.toString(this.activity.liveInfo.count);
                this.activity.onlineText.setText(this.activity.onlineNum);
                // Statuses from 0 to 3, and negatives other than -1, switch the marquee to the
                // low-stock text. Comparing with the current text first avoids resetting and
                // re-measuring it every second.
                if (this.activity.liveStatus <= 3 && this.activity.liveStatus != -1 && !"  商品仅剩3件，请尽快购买     商品仅剩3件，请尽快购买  ".equals(this.activity.marqueeText.getText().toString())) {
                    this.activity.marqueeText.setText("  商品仅剩3件，请尽快购买     商品仅剩3件，请尽快购买  ");
                    this.activity.marqueeText.initMetrics(this.activity.getWindowManager());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("exception...");
        }
    }
}
