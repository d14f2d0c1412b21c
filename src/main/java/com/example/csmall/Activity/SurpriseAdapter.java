/*
 * Fills SurpriseActivity's list from its detailItems, which the tab filter switches between all
 * entries and recommended ones. Each row shows an item's title, its extp address and its attr
 * image, and a click on the row opens SurpriseInfoActivity at that position.
 */
package com.example.csmall.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;

public class SurpriseAdapter extends BaseAdapter {

	final SurpriseActivity activity;

	public SurpriseAdapter(SurpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null detailItems counts as zero rows.
		if (activity.detailItems == null)
			return 0;
		else
			return activity.detailItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(
					R.layout.activity_surprise_item, parent, false);
		// Child views are looked up on every call; no holder is kept.
		RelativeLayout layoutView = (RelativeLayout) convertView
				.findViewById(R.id.surprise_item_layout);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.surprise_item_title);
		TextView addressView = (TextView) convertView
				.findViewById(R.id.surprise_item_address);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.surprise_item_image);

		titleView.setText(activity.detailItems.get(position).title);
		addressView.setText(activity.detailItems.get(position).extp.get("地址"));

		String imageUrl = DisplayUtils
				.buildImageUrl(activity.detailItems.get(position).attr
						.get("img"), 0, 0, 0);
		// the tag holds the image key already shown, so recycled views skip reloading it
		if (!activity.detailItems.get(position).attr.get("img").equals(
				imageView.getTag())) {
			imageView.setImageResource(R.drawable.default_header);
			activity.imageLoader.displayImage(imageUrl, imageView);
			imageView.setTag(activity.detailItems.get(position).attr
					.get("img"));
		}

		// A new listener per bind captures this row's position, so a recycled view opens the item
		// it now shows.
		layoutView.setOnClickListener(new SurpriseItemClickListener(this,
				position));
		return convertView;
	}

}
