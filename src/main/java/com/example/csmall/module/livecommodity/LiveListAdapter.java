/*
 * Fills the grid of broadcasts below the top banner by reading the activity's shared data list
 * directly, so LiveListCallback builds a new adapter after each fetch. Entry 0 belongs to the
 * banner, so grid position p shows list entry p + 1. The grid always has at least four cells, and
 * cells past the real entries become placeholders with a default image. Each real cell gets a new
 * click listener chosen by status: live entries open the room, and the rest show a toast.
 */
package com.example.csmall.module.livecommodity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.business.http.ImageUrls;

public class LiveListAdapter extends BaseAdapter {
	final LiveListActivity activity;

	public LiveListAdapter(LiveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Returns size - 1, but never less than 4. With 3 entries that gives 2 real items plus 2
		// placeholders; with 7 entries it gives 6 items.
		if (activity.data.list.size() - 1 >= 4) {
			return activity.data.list.size() - 1;
		} else {
			return 4;
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_commoditylist_mode_item, parent, false);
		}

		final ImageView mPho = (ImageView) convertView.findViewById(R.id.pro_pic);
		TextView mLiveNow = (TextView) convertView.findViewById(R.id.live_now_tv);
		LinearLayout liveStatus = (LinearLayout) convertView.findViewById(R.id.live_status);
		TextView mTime = (TextView) convertView.findViewById(2131428202);
		TextView mBrandName = (TextView) convertView.findViewById(R.id.brand_name_tv);
		View mLine = convertView.findViewById(R.id.img_right_line);
		ImageView dot = (ImageView) convertView.findViewById(R.id.clock_dot);
		RelativeLayout timeContainer = (RelativeLayout) convertView.findViewById(R.id.layout_time);
		RelativeLayout liveContainer = (RelativeLayout) convertView.findViewById(R.id.layout_living);
		
		//第一条直播显示在顶部，列表从第二条开始
		if (position < activity.data.list.size() - 1) {
			mLine.setVisibility(View.VISIBLE);
			dot.setVisibility(View.VISIBLE);
			timeContainer.setVisibility(View.VISIBLE);
			activity.imageLoader.displayImage(ImageUrls.thumbnailUrlExact(activity.data.list.get(position + 1).imgUrl, 0, 0), mPho);
			String today = DateUtils.getTodayString();
			String day = DateUtils.formatDayFromTimestamp(activity.data.list.get(position + 1).startTime);
			// daysBetween returns a string, which is parsed to an int here. A value of 1 gets a
			// next-day prefix, larger values get an N-days-later prefix, and 0 or less shows only
			// hour and minute. A start two days ahead therefore shows "2天后" followed by the time.
			int dayinterval = Integer.parseInt(DateUtils.daysBetween(day, today));
			Log.i("LiveListActivity", "当前日期为：" + today + "，预告日期为：" + day + "，间隔天数为：" + dayinterval);
			
			if(dayinterval==1) {
				mTime.setText("次日" + DateUtils.formatHourMinute(activity.data.list.get(position + 1).startTime));
			} else if(dayinterval>1) {
				mTime.setText(dayinterval + "天后" + DateUtils.formatHourMinute(activity.data.list.get(position + 1).startTime));
			} else {
				mTime.setText(DateUtils.formatHourMinute(activity.data.list.get(position + 1).startTime));
			}
			
			mBrandName.setText(activity.data.list.get(position + 1).brandName);

			// Status "1" means live: the live badge replaces the status block and a tap opens the
			// room. Any other status shows the status block, and a tap only shows an upcoming
			// toast.
			if (activity.data.list.get(position + 1).status.equals("1")) {
				liveStatus.setVisibility(View.GONE);
				mLiveNow.setVisibility(View.VISIBLE);
				liveContainer.setOnClickListener(new ItemEnterClickListener(this, position));
			} else {
				liveStatus.setVisibility(View.VISIBLE);
				mLiveNow.setVisibility(View.GONE);
				liveContainer.setOnClickListener(new ItemUpcomingClickListener(this));
			}
		} else {
			// Placeholder cells hide the timeline line, dot and time block, show a fixed image,
			// and only answer taps with a toast.
			mLine.setVisibility(View.GONE);
			dot.setVisibility(View.GONE);
			timeContainer.setVisibility(View.GONE);
			mPho.setImageResource(2130838209);
			convertView.findViewById(2131428280).setVisibility(View.GONE);
			liveContainer.setOnClickListener(new ItemExpectClickListener(this));
		}

		return convertView;
	}
}
