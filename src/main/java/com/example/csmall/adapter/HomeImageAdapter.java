/*
 * Supplies one image row per home item. Universal Image Loader loads each image asynchronously
 * from a URL built for 600 by 400. Each image gets a click listener that opens the item through
 * Navigator. The listener reads this adapter's activity and items fields, so it sees the list that
 * is current at click time.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.model.HomeFragmentInfo;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeImageAdapter extends BaseAdapter{
	
	Activity activity;
	List<HomeFragmentInfo.data> items;

	public HomeImageAdapter(Activity activity, List<HomeFragmentInfo.data> data){
		this.activity = activity;
		// Copies the list, so later changes to the caller's list do not reach the adapter. Null
		// data throws NullPointerException here.
		this.items = new ArrayList<HomeFragmentInfo.data>(data);
	}
	
	public HomeFragmentInfo.data getItemAt(int index){
		return this.items.get(index);
	}
	
	public void setItems(List<HomeFragmentInfo.data> data) {
		// Unlike the constructor, this keeps the caller's list itself, so a later addItems also
		// changes the caller's list. Neither this method nor addItems calls notifyDataSetChanged.
		this.items = data;
	}

	public void addItems(List<HomeFragmentInfo.data> data) {
		this.items.addAll(data);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageHolder holder = null;
		if (convertView==null) {
			holder = new ImageHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.home_image_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.home_image_item);
			// Runs only when a row is inflated; recycled rows keep the ratio already applied.
			ViewAlphaUtil.applyRatio(holder.image, 0.625f);
			convertView.setTag(holder);
		}else {
			holder = (ImageHolder) convertView.getTag();
		}
		// Clears the recycled image first, so the previous item's picture is not shown while the
		// new one loads.
		holder.image.setImageBitmap(null);
		int w = 600;
		int h = 400;
		ImageLoader.getInstance().displayImage(DisplayUtils.buildImageUrl(items.get(position).img, w , h, 90), holder.image, ImageOptions.getInstance().getPlainOptions(), null);
		// A new listener is set on every bind, so a click uses this row's current position.
		holder.image.setOnClickListener(new HomeImageClickListener(this, position));
		return convertView;
	}

}
