/*
 * Fills a grid with brand icons taken from the hosting GlobalActivity's brandList. Each cell loads
 * its image through the activity's shared image loader. Each cell also gets a fresh
 * BrandItemClickListener that holds this adapter and the cell's position.
 */
package com.example.csmall.module.global;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;

public class IconGridAdapter extends BaseAdapter {
	
	/**
	 * The list data and the image loader are both read through this activity, so the adapter keeps
	 * no copy of them.
	 */
	final GlobalActivity activity;
	
	public IconGridAdapter(GlobalActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
        // A null brand list gives an empty grid instead of an exception.
        return activity.globalData.brandList == null ? 0 : activity.globalData.brandList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are inflated only when the grid has no recycled view to reuse.
            convertView = activity.getLayoutInflater().inflate(R.layout.cellitem_global_grid, parent, false);
        }
        
        ImageView iconImg = (ImageView) convertView.findViewById(R.id.icon_img);
                
        // The image URL is built from the brand's img field with all three extra arguments set to
        // 0.
        String url = DisplayUtils.buildImageUrl(activity.globalData.brandList.get(position).img, 0, 0, 0);
        
        activity.imageLoader.displayImage(url, iconImg);
        // A new listener is set on every bind. Recycled views would otherwise keep a listener for
        // an older position and open the wrong brand.
        iconImg.setOnClickListener(new BrandItemClickListener(this, position));
        
        return convertView;
    }
	
}
