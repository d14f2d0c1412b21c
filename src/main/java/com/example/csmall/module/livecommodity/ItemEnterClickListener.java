/*
 * Handles a tap on a grid item whose broadcast is live. It compares the synced server time with
 * that broadcast's end time, then either reloads the list or opens the live room. The grid
 * position is offset by one because list entry 0 is shown in the top banner, so position 0 reads
 * list.get(1).
 */
package com.example.csmall.module.livecommodity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.timesync.AutoTimeSyncer;

class ItemEnterClickListener implements View.OnClickListener {
	final LiveListAdapter adapter;
	final int position;
	
	ItemEnterClickListener(LiveListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		long nowtime = AutoTimeSyncer.getInstance().currentSeconds();
		long endtime = Long.parseLong(adapter.activity.data.list.get(position+1).endTime);
		Log.i("LiveListActivity", "服务器时间：" + nowtime + "，直播结束时间：" + endtime);
		
		// Both times are in seconds, and endTime must be a numeric string or parseLong throws. If
		// the broadcast has already ended, a toast appears, the loading view comes back and the
		// list is requested again so the stale status gets replaced.
		if(nowtime>endtime) {
			ToastUtils.showToast("直播已经结束");
			adapter.activity.loadingView.showLoading();
			adapter.activity.registerCallback();
		} else {
			// The broadcast's fields travel as extras under fixed keys that LiveRoomActivity
			// reads.
			Intent intent = new Intent();
			intent.putExtra("VIDEO_URL", adapter.activity.data.list.get(position+1).videoUrl);
			intent.putExtra("LIVE_ID", adapter.activity.data.list.get(position+1).id);
			intent.putExtra("PRO_ID", adapter.activity.data.list.get(position+1).productId);
			intent.putExtra("ONLINE_NUM", adapter.activity.data.list.get(position+1).online);
			intent.putExtra("START_TIME", adapter.activity.data.list.get(position+1).startTime);
			intent.putExtra("END_TIME", adapter.activity.data.list.get(position+1).endTime);
			intent.setClass(adapter.activity, LiveRoomActivity.class);
			adapter.activity.startActivity(intent);
		}
	}
}
