/*
 * Receives the live-list response and builds the screen from it. Entry 0 fills the top banner, a
 * new LiveListAdapter is attached for the remaining entries, and the loading view is hidden. The
 * callback also finishes the refresh-animation timing that RefreshClickListener starts, using the
 * activity's loaded and lastTimeA/B/C fields. It then schedules the next automatic refresh.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.live.LiveListModel;

class LiveListCallback implements ResultListener<LiveListModel> {
	final LiveListActivity activity;
	
	LiveListCallback(LiveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int error, String errorText) {
		activity.loadingView.showError("获取直播列表信息失败");
		activity.topBar.getRight1View().setVisibility(View.GONE);
	}

	@Override
	public void onResult(boolean success, LiveListModel data) {
		// A null response only shows a toast; the loading view and the refresh button stay as they
		// were.
		if(data==null) {
			ToastUtils.showToast("获取直播列表信息失败");
		} else {
			// Replaces the shared data that the adapter and every click listener read by index.
			activity.data = data.data;
			
			if(activity.data.list.size()>0) {
				activity.contentLayout.setVisibility(View.VISIBLE);
				activity.imageLoader.displayImage(ImageUrls.thumbnailUrlExact(activity.data.list.get(0).imgUrl, 0, 0), activity.imageView);
				activity.statusText.setText(activity.data.list.get(0).brandName);
				activity.countText.setText(activity.data.list.get(0).productName);
				activity.nameText.setText(activity.data.list.get(0).online);
				
				// Status "1" means live, so a banner tap opens the room. Otherwise the banner
				// shows the start time with the same next-day or N-days-later prefix rule the grid
				// uses, and a tap only shows a toast.
				if(activity.data.list.get(0).status.equals("1")) {
					activity.priceText.setText("正在直播...");
					activity.imageView.setOnClickListener(new LiveEnterClickListener(this));
				} else {
					String time = DateUtils.formatHourMinute(activity.data.list.get(0).startTime);
					String today = DateUtils.getTodayString();
					String day = DateUtils.formatDayFromTimestamp(activity.data.list.get(0).startTime);
					int dayinterval = Integer.parseInt(DateUtils.daysBetween(day, today));
					
					if(dayinterval==1) {
						activity.priceText.setText("直播次日" + time + "开始");
					} else if(dayinterval>1) {
						activity.priceText.setText("直播" + dayinterval + "天后" + time + "开始");
					} else {
						activity.priceText.setText("直播" + time + "开始");
					}
					
					activity.imageView.setOnClickListener(new UpcomingClickListener(this));
				}
			} else {
				activity.contentLayout.setVisibility(View.GONE);
				activity.imageView.setImageResource(R.drawable.defalt_pic_first);
				activity.imageView.setOnClickListener(new ExpectClickListener(this));
			}
			
			activity.adapter = new LiveListAdapter(activity);
			activity.gridView.setAdapter(activity.adapter);
			activity.loadingView.hide();
			activity.topBar.getRight1View().setVisibility(View.VISIBLE);
			
			//计算时间差
			if(activity.loaded) {
				activity.lastTimeB = System.currentTimeMillis();
				activity.lastTimeC = activity.lastTimeB - activity.lastTimeA;
				activity.loaded = false;
				
				if(activity.lastTimeC >= 1000) {
					activity.handler.post(activity.refreshRunnable);
				} else if(activity.animation!=null){
					activity.handler.postDelayed(activity.refreshRunnable, 1000 - activity.lastTimeC);
				}
			}
			
			// Runs after every non-null response, empty lists included.
			activity.scheduleRefresh();
		}
	}
}
