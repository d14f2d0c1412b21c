/*
 * Lists the activity's ring names as filter rows. It reads MatchRingActivity.ringNames on every
 * call, so after a notify the rows follow whatever list the activity currently holds.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;

public class MatchRingFilterAdapter extends BaseAdapter {
	private Activity context;
	final MatchRingActivity activity;
	
	public MatchRingFilterAdapter(MatchRingActivity activity,Activity context) {
		this.activity=activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null name list shows as an empty list instead of failing.
		if (activity.ringNames == null) return 0;
		return activity.ringNames.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows have no item object or id; MatchRingItemClickListener uses the clicked position to
		// index ringNames directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, and only its text is rebound.
		if (convertView == null)
			convertView = context.getLayoutInflater().inflate(R.layout.group_match_ring_item_filter, parent, false);
		((TextView)convertView.findViewById(R.id.match_ring_item_filter_text)).setText(activity.ringNames.get(position));
		return convertView;
	}
}
