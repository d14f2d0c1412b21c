/*
 * Handles a tap on the top banner when its broadcast is live. It reads list entry 0, the one the
 * banner shows, and compares the synced server time with that entry's end time.
 */
package com.example.csmall.module.livecommodity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.timesync.AutoTimeSyncer;

class LiveEnterClickListener implements View.OnClickListener {
	final LiveListCallback parent;
	
	LiveEnterClickListener(LiveListCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		long nowtime = AutoTimeSyncer.getInstance().currentSeconds();
		long endtime = Long.parseLong(parent.activity.data.list.get(0).endTime);
		Log.i("LiveListActivity", "服务器时间：" + nowtime + "，直播结束时间：" + endtime);
		
		// If the broadcast has ended by server time, the loading view is shown and the list is
		// fetched again. Otherwise entry 0's fields are passed as extras to LiveRoomActivity.
		if(nowtime>endtime) {
			ToastUtils.showToast("直播已经结束");
			parent.activity.loadingView.showLoading();
			parent.activity.registerCallback();
		} else {
			Intent intent = new Intent();
			intent.putExtra("VIDEO_URL", parent.activity.data.list.get(0).videoUrl);
			intent.putExtra("LIVE_ID", parent.activity.data.list.get(0).id);
			intent.putExtra("PRO_ID", parent.activity.data.list.get(0).productId);
			intent.putExtra("ONLINE_NUM", parent.activity.data.list.get(0).online);
			intent.putExtra("START_TIME", parent.activity.data.list.get(0).startTime);
			intent.putExtra("END_TIME", parent.activity.data.list.get(0).endTime);
			intent.setClass(parent.activity, LiveRoomActivity.class);
			parent.activity.startActivity(intent);
		}
	}
}
