package com.example.csmall.ui.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;

/**
 * One row per crowdfunding price tier: from how many buyers the tier's price holds. Tiers the
 * current buyer count has reached are drawn in red.
 */
class PriceAdapter extends BaseAdapter {

	final CrowdFundView view;
	final int[] peoples;
	final String[] prices;
	final int count;

	PriceAdapter(CrowdFundView view, int[] peoples, String[] prices, int count) {
		this.view = view;
		this.peoples = peoples;
		this.prices = prices;
		this.count = count;
	}

	@Override
	public int getCount() {
		return peoples.length;
	}

	@Override
	public Object getItem(int position) {
		return prices[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView == null ? new TextView(view.getContext()) : (TextView) convertView;
		row.setPadding(0, 8, 0, 8);
		row.setText(String.format("满%d人  %s%s", peoples[position],
				view.getContext().getString(R.string.rmb_sign), prices[position]));
		row.setTextColor(count >= peoples[position] ? Color.parseColor("#c62026") : Color.GRAY);
		return row;
	}
}
