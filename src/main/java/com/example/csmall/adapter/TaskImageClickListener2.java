/*
 * Opens ImagePagerActivity at the first image of a task, passing the task's title, its center text
 * and all its image URLs joined into one string.
 */
package com.example.csmall.adapter;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.Task.ImagePagerActivity;

class TaskImageClickListener2 implements View.OnClickListener {
	final TaskAllAdapter adapter;
	final int position;

	TaskImageClickListener2(TaskAllAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}


	@Override
	public void onClick(View view) {
//点击图片，传递数据，进行跳转浏览图片详情
		Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
		intent.putExtra("image_index", 0);
		// Needs imgall to be non-empty, because get(0) throws otherwise. URLs a, b and c join to
		// "a,b,c".
		StringBuffer sb_url = new StringBuffer(adapter.tasks.get(position).imgall.get(0).zy_taskimg_url);
		for (int i = 1; i < adapter.tasks.get(position).imgall.size(); i++) {
			sb_url.append(",");
			sb_url.append(adapter.tasks.get(position).imgall.get(i).zy_taskimg_url);
		}
		intent.putExtra("image_urls",sb_url.toString());
		intent.putExtra("image_title1", adapter.tasks.get(position).zy_task_title);
		intent.putExtra("image_title", adapter.tasks.get(position).zy_task_center);
		adapter.context.startActivity(intent);
	}

}
