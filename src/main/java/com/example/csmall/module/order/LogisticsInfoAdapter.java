/*
 * Lists tracking entries from activity.logisticsData.data, read afresh on every call rather than
 * copied. Three row layouts are used: the first (or only) entry, the last entry and the middle
 * entries. getItemViewType picks one by position, and getView inflates that layout only when no
 * recycled view is offered.
 */
package com.example.csmall.module.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;

public class LogisticsInfoAdapter extends BaseAdapter {
	
	final LogisticsInfoActivity activity;
	
	public LogisticsInfoAdapter(LogisticsInfoActivity activity) {
        this.activity = activity;		
	}

	@Override
	public int getCount() {
		// No reply data, or null entry data, counts as zero rows.
		return activity.logisticsData == null || activity.logisticsData.data == null ? 0 : activity.logisticsData.data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must match the three types returned below, because the list recycles a view only into a
		// row of the same type.
		return 3;
	}

	@Override
	public int getItemViewType(int index) {
		int itemType;
		// With four entries, indices 0, 1, 2 and 3 get types 0, 2, 2 and 1. A single entry is type
		// 0.
		if(activity.logisticsData.data.size() == 1 || index == 0) {
			itemType = 0;
		} else if(index == activity.logisticsData.data.size() - 1) {
			itemType = 1;
		} else {
			itemType = 2;
		}
		return itemType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		TextView time = null;
		TextView context = null;

		// A recycled convertView already has the layout for this type, so only a null one is
		// inflated.
		switch (type) {
		case 0:
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						2130903218, parent, false);
			}

			break;
		case 1:
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						2130903217, parent, false);
			}
			break;
		case 2:
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						2130903216, parent, false);
			}
			break;
		}
		
		// No holder is used, so both text views are looked up again on every bind.
		time = (TextView) convertView
				.findViewById(R.id.tv_logistics_time);
		context = (TextView) convertView
				.findViewById(R.id.tv_logistics_context);
		
		time.setText(activity.logisticsData.data.get(position).time);
		context.setText(activity.logisticsData.data.get(position).context);
		return convertView;
	}
}
