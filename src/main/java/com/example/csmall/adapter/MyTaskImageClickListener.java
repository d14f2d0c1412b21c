/*
 * Opens ImagePagerActivity for one MyTaskAdapter row at index 0. It passes all of the row's image
 * URLs as one comma-joined string, along with the task title and description.
 */
package com.example.csmall.adapter;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.Task.ImagePagerActivity;

class MyTaskImageClickListener implements View.OnClickListener {
	final MyTaskAdapter adapter;
	final int position;

	MyTaskImageClickListener(MyTaskAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImagePagerActivity.class);
	
		// 图片的路径数组
		intent.putExtra("image_index", 0);
		// The buffer starts with the first URL and appends the rest behind commas, so URLs a, b
		// and c become "a,b,c". The list must hold at least one image.
		StringBuffer imgUrl = new StringBuffer(adapter.tasks.get(position).imgall.get(0).zy_taskimg_url);
		for(int i=1; i< adapter.tasks.get(position).imgall.size(); i++) {
			imgUrl.append(",");
			imgUrl.append(adapter.tasks.get(position).imgall.get(i).zy_taskimg_url);
		}
		intent.putExtra("image_urls", imgUrl.toString());
		intent.putExtra("image_title1", adapter.tasks.get(position).zy_task_title);
		intent.putExtra("image_title", adapter.tasks.get(position).zy_task_center);
				
		adapter.activity.startActivity(intent);

	}
}
