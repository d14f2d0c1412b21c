/*
 * Feeds a list with one full-width image for each URL in the fragment's descImages, loading each
 * through the fragment's image loader with plain display options.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class ImageAdapter extends BaseAdapter {

	final CommodityRecommendBaseFragment fragment;

	ImageAdapter(CommodityRecommendBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.descImages.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.descImages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are; a new cell is a bare ImageView with no layout
		// inflation.
		if (convertView == null) {
			convertView = new ImageView(fragment.getActivity());
		}
		ImageView iv = (ImageView) convertView;

		// Width fills the list and height wraps, and adjustViewBounds makes the height follow the
		// image's aspect ratio; for example, a 2:1 image in a 1080 px row ends up 540 px tall.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);// 高度不固定。
		iv.setLayoutParams(params);
		iv.setAdjustViewBounds(true);

		fragment.imageLoader.displayImage(fragment.descImages.get(position), iv,
				com.example.csmall.Util.ImageOptions.getInstance()
						.getPlainOptions(), null);

		return convertView;
	}
}
