/*
 * Opens CommodityImageActivity when a product thumbnail is tapped, passing the adapter's whole URL
 * list under "imgUrl" and the tapped index under "BUNDLE_KEY_IMAGE_NUMBER".
 */
package com.example.csmall.module.livecommodity;

import android.content.Intent;
import android.view.View;

import com.example.csmall.module.mall.CommodityImageActivity;

class ImageClickListener implements View.OnClickListener
{
	final ImagePagerAdapter adapter;
	
	final int position;
	
	ImageClickListener(ImagePagerAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putStringArrayListExtra("imgUrl", adapter.imageUrls);
		intent.putExtra(
				"BUNDLE_KEY_IMAGE_NUMBER", position);
		// The fragment's stored context serves only as the Intent's package target; the start
		// itself goes through the fragment.
		intent.setClass(adapter.fragment.context,
				CommodityImageActivity.class);
		adapter.fragment.startActivity(intent);
	}
}
