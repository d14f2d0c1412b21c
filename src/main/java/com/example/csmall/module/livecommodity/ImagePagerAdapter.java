/*
 * Supplies square thumbnails for a WatchAndBuyFragment's image list and shows at most the first
 * four URLs. Each cell's side is a quarter of the screen width. The image is requested at that
 * size through DisplayUtils.buildImageUrl and loaded by Universal Image Loader. Tapping a cell
 * opens the full image viewer through ImageClickListener.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.ui.effect.DisplayUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class ImagePagerAdapter extends BaseAdapter
{
	final WatchAndBuyFragment fragment;
	
	ArrayList<String> imageUrls;
	
	ImagePagerAdapter(WatchAndBuyFragment fragment,ArrayList list)
	{
		this.fragment=fragment;
		// The given list is kept rather than copied, so the trimming below shortens the caller's
		// list too.
		imageUrls=list;
		// 只保留前4张图片
		for(int i=imageUrls.size()-1;i>=0;i--){
			if(i>3)
				imageUrls.remove(i);
		}
	}
	
	public int getCount()
	{
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position)
	{
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		String url = imageUrls.get(position);
		ImageView imageView = null;
		if(convertView == null){
	        imageView = new ImageView(fragment.context);
	        imageView.setPadding(5, 10, 5, 10);
		}else{
			imageView = (ImageView) convertView;
		}
		// Example: a 1080px-wide screen gives 270, used both for the requested image size and for
		// the cell's width and height.
		int width = DisplayUtil.getScreenWidth(fragment.context)/4;
		String imgUrl = DisplayUtils.buildImageUrl(url, width, width, 80);
		
		ImageLoader.getInstance().displayImage(imgUrl, imageView);
		// A new listener is set on each bind so a recycled view opens the viewer at its current
		// position.
		imageView.setOnClickListener(new ImageClickListener(this,position));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		params.setMargins(0, 0, 0, 0);
		params.height = width;
		params.width = width;
		imageView.setLayoutParams(params);
		return imageView;
	}
}
