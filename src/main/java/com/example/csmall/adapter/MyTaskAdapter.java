/*
 * Binds the current user's tasks to my_task_item rows, showing the title, description, reward, an
 * optional rejection reason and the first task image. The userType given to the constructor
 * decides which parts of each row appear. The row buttons store their position as a tag and use
 * this adapter as their click listener. onClick reads the tag back and opens either the
 * delete-reason screen or the release screen, and tapping the image opens a pager of all the
 * task's images.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Activity.Task.DeleteTaskReasonActivity;
import com.example.csmall.Activity.Task.ReleaseTaskActivity;
import com.example.csmall.model.PloyMyTask.Mytask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyTaskAdapter extends BaseAdapter implements OnClickListener {
	Activity activity;
	List<Mytask> tasks;
	
	private String userType;
	private DisplayImageOptions imageOptions;
	/**
	 * Reused for every button click; each click builds a new Intent into it before starting the
	 * activity.
	 */
	private Intent intent;

	public MyTaskAdapter(Activity activity, List<Mytask> tasks,
			String userType) {
		this.activity = activity;
		this.tasks = tasks;
		this.userType = userType;
		// The default picture is shown while loading, on failure and for an empty URL. Images are
		// cached in memory and on disk, and RGB_565 decoding uses two bytes per pixel with no
		// alpha.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.c_pic_default)
				.showImageOnFail(R.drawable.c_pic_default).cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.c_pic_default)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return tasks.size();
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
		MyTaskViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.my_task_item, null);

			holder = new MyTaskViewHolder(this);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.s_title);
			holder.centerView = (TextView) convertView.findViewById(R.id.center);
			holder.reasonView = (TextView)convertView.findViewById(R.id.reason);
			holder.taskImage = (ImageView) convertView
					.findViewById(R.id.task_image);
			holder.submitButton = (TextView) convertView
					.findViewById(R.id.submit_button);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.delete_button);
			
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.reasonLayout = (LinearLayout)convertView.findViewById(R.id.reason_layout);
			holder.footerLayout = (LinearLayout)convertView.findViewById(R.id.footer_layout);
			convertView.setTag(holder);
		} else {
			holder = (MyTaskViewHolder) convertView.getTag();
		}
		
		// 介绍
		if (tasks.get(position).zy_task_center != null
				&& !tasks.get(position).zy_task_center.equals("null")) {
			// Each text field treats both null and the literal text "null" as empty.
			holder.centerView.setText(tasks.get(position).zy_task_center);
		} else {
			holder.centerView.setText("");
		}
		// 标题
		if (tasks.get(position).zy_task_title != null
				&& !tasks.get(position).zy_task_title.equals("null")) {
			holder.titleView.setText(tasks.get(position).zy_task_title);
		} else {
			holder.titleView.setText("");
		}
		
		//赏金
		if (tasks.get(position).zy_task_price != null
				&& !tasks.get(position).zy_task_price.equals("null")) {
			// For example, price 20 shows "赏金￥20", while a missing price shows "0￥" without the
			// prefix.
			holder.priceView.setText("赏金￥" + tasks.get(position).zy_task_price);
		} else {
			holder.priceView.setText("0￥");
		}	
		//拒绝理由
		if(userType.equals("3")){
			if(tasks.get(position).zy_task_reason != null
					&& !tasks.get(position).zy_task_reason.equals("null")) {
				holder.reasonView.setText(tasks.get(position).zy_task_reason);
			} else {
				holder.reasonView.setText("");
			}
		}else {
			holder.reasonLayout.setVisibility(View.GONE);
		}
		//没有提交按钮
		if(userType.equals("2")){
			// userType "2" keeps the delete button but hides submit.
			holder.submitButton.setVisibility(View.GONE);

		}
		
		//没有删除，提交
		if(userType.equals("4")){
			// userType "4" hides the whole footer, which holds both delete and submit.
			holder.footerLayout.setVisibility(View.GONE);
		}
		
		// 图片
		if (tasks.get(position).imgall != null
				&& tasks.get(position).imgall.size() > 0
				) {
			// Only the first image is shown in the row. The listener captures the current
			// position, and it is attached only when the image list is non-empty, which the
			// listener needs.
			holder.taskImage.setClickable(true);
			ImageLoader.getInstance().displayImage(
					tasks.get(position).imgall.get(0).zy_taskimg_url,
					holder.taskImage, imageOptions);
			holder.taskImage
					.setOnClickListener(new MyTaskImageClickListener(this, position));
		} else {
			holder.taskImage.setImageResource(R.drawable.c_pic_default);
			holder.taskImage.setClickable(false);
		}

		
		// The position tag is rewritten on every bind, so a recycled button always points at its
		// current row.
		holder.deleteButton.setOnClickListener(this);
		holder.deleteButton.setTag(position);
		holder.submitButton.setOnClickListener(this);
		holder.submitButton.setTag(position);
	
		return convertView;
	}

	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 删除
		case R.id.delete_button:
			intent = new Intent(activity, DeleteTaskReasonActivity.class);
			// The tag is the Integer position stored in getView.
			intent.putExtra("taskid", tasks.get((Integer)view.getTag()).zy_task_id);
			activity.startActivity(intent);	
			break;
		// 提交
		case R.id.submit_button:
            {
            	 intent = new Intent(activity, ReleaseTaskActivity.class);
            	 intent.putExtra("taskid", tasks.get((Integer)view.getTag()).zy_task_id);  		 
            	 intent.putExtra("zy_task_center", tasks.get((Integer)view.getTag()).zy_task_center);  
            	 intent.putExtra("zy_task_title", tasks.get((Integer)view.getTag()).zy_task_title);  
            	 intent.putExtra("zy_task_price", tasks.get((Integer)view.getTag()).zy_task_price);
            	 // Only the first province and the first city are passed on, and only when the
            	 // list exists and is non-empty.
            	 if(tasks.get((Integer)view.getTag()).province != null && tasks.get((Integer)view.getTag()).province.size() > 0) {
            		 intent.putExtra("province",tasks.get(( Integer)view.getTag()).province.get(0));
            	 }
            	 if(tasks.get((Integer)view.getTag()).city != null && tasks.get((Integer)view.getTag()).city.size() > 0) {
            		 intent.putExtra("city",tasks.get((Integer)view.getTag()).city.get(0));
            	 }
            	 intent.putExtra("zy_task_number",tasks.get((Integer)view.getTag()).zy_task_number);
   			     // Started with request code 1, so the hosting activity receives onActivityResult
   			     // when the release screen finishes.
   			     activity.startActivityForResult(intent,1);	
			
				}
			break;
		}
	}
}
