/*
 * Opens the image viewer on a local full-size file path. Used once a cached thumbnail is shown,
 * and built the same way as the remote viewer intent.
 */
package com.dorverix.wechat.chat.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.csmall.module.mall.CommodityImageActivity;

import java.util.ArrayList;

class LocalImageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final String         url;

	LocalImageClickListener(MessageAdapter adapter, String url)
	{
		this.adapter = adapter;
		this.url     = url;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> list = new ArrayList<String>();
		// The path logged here is the one the viewer receives, which helps trace rows whose file
		// has moved.
		Log.d("MessageAdapter", "localFullSizePath = " + url);
		list.add(url);

		Intent intent = new Intent();
		intent.putStringArrayListExtra("imgUrl", list);
		intent.putExtra("BUNDLE_KEY_IMAGE_NUMBER", 0);
		intent.setClass(adapter.activity, CommodityImageActivity.class);
		adapter.activity.startActivity(intent);
	}
}
