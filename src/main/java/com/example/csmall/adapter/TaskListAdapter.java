/*
 * Binds tasks to task_item rows showing the poster's avatar and name, the price, a trade-mode
 * icon, the title, the description and the first image. Depending on userType, each row also shows
 * either an action bar with delete and submit buttons or an info bar with location, bid count and
 * end date. Button clicks reach onClick, which sends users without a uid to login; otherwise it
 * shows a delete confirmation or opens the submit or detail screen. The delete listener and
 * callback read tasks, client and uid directly from this adapter.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.example.csmall.R;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.Task.SubmitTaskActivity;
import com.example.csmall.Activity.Task.TaskInfoActivity;
import com.example.csmall.model.PloyPartTaskAll.TaskAll;
import com.example.csmall.toolers.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TaskListAdapter extends BaseAdapter implements OnClickListener {
	Activity activity;
	/**
	 * The list is kept by reference, and DeleteTaskCallback removes rows from it directly.
	 */
	List<TaskAll> tasks;
	HttpUtils client;
	private String userType;
	/**
	 * A null uid means no logged-in user; onClick then opens the login screen instead of acting on
	 * the button.
	 */
	String uid;
	private DisplayImageOptions imageOptions;

	public TaskListAdapter(Activity activity, List<TaskAll> tasks,
			String userType, String uid) {
		this.activity = activity;
		this.tasks = tasks;
		this.userType = userType;
		// One HTTP client per adapter, with a 5000 ms timeout and the cache expiry set to zero.
		// DeleteTaskClickListener sends its request through it.
		client = new HttpUtils(5000);
		client.configCurrentHttpCacheExpiry(0L);
		this.uid = uid;
		// Uses the same options as MyTaskAdapter: the default picture while loading, on failure
		// and for empty URLs, caching in memory and on disk, and RGB_565 decoding.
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
		TaskViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.task_item, null);

			holder = new TaskViewHolder(this);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.titleView = (TextView) convertView.findViewById(R.id.s_title);
			holder.centerView = (TextView) convertView.findViewById(R.id.center);
			holder.taskImage = (ImageView) convertView
					.findViewById(R.id.task_image);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.action_layout);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info_layout);
			
			holder.locationView = (TextView)convertView.findViewById(R.id.location);
			holder.bidCountView = (TextView)convertView.findViewById(R.id.bid_count);
			holder.dateView = (TextView)convertView.findViewById(R.id.date);
			
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.delete_button);
			holder.submitButton = (TextView) convertView
					.findViewById(R.id.submit_button);
			holder.publishTypeIcon = (ImageView)convertView.findViewById(R.id.task_level_icon);
			convertView.setTag(holder);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}
		// 加载头像
		// A recycled row's pending avatar load must not replace this row's avatar later.
		ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
		// With no userinfo the row shows the default portrait and a blank name. When userinfo
		// exists, an image or name that is null or the text "null" falls back in the same way.
		if (tasks.get(position).userinfo != null) {
			if (tasks.get(position).userinfo.pt_customer_image != null
					&& !tasks.get(position).userinfo.pt_customer_image
							.equals("null")) {
				ImageLoader.getInstance().displayImage(
						tasks.get(position).userinfo.pt_customer_image,
						holder.avatar, imageOptions);
			} else {
				holder.avatar.setImageResource(R.drawable.portrait);
			}
			if (tasks.get(position).userinfo.pt_customer_name != null
					&& !tasks.get(position).userinfo.pt_customer_name
							.equals("null")) {
				holder.nameView
						.setText(tasks.get(position).userinfo.pt_customer_name);
			} else {
				holder.nameView.setText("");
			}
		} else {
			holder.avatar.setImageResource(R.drawable.portrait);
			holder.nameView.setText("");
		}
		// 任务价格
		if (tasks.get(position).zy_task_price != null
				&& !tasks.get(position).zy_task_price.equals("null")) {
			// For example, price 15 shows "任务:15￥"; a missing price shows "任务:0￥".
			holder.priceView.setText(String.format("任务:%s￥",
					tasks.get(position).zy_task_price));
		} else {
			holder.priceView.setText("任务:0￥");
		}
		
		//交易模式
		if(tasks.get(position).zy_task_publishtype != null && tasks.get(position).zy_task_publishtype.equals("1")) {
			holder.publishTypeIcon.setImageResource(R.drawable.security_icon);
		} else {
			holder.publishTypeIcon.setImageResource(R.drawable.insecurity_icon);
		}
		
		
		// 标题
		if (tasks.get(position).zy_task_title != null
				&& !tasks.get(position).zy_task_title.equals("null")) {
			holder.titleView.setText(
					String.format("标题：%s", tasks.get(position).zy_task_title));
		} else {
			holder.titleView.setText("标题：");
		}
		// 介绍
		if (tasks.get(position).zy_task_center != null
				&& !tasks.get(position).zy_task_center.equals("null")) {
			holder.centerView.setText(tasks.get(position).zy_task_center);
		} else {
			holder.centerView.setText("");
		}
		// 图片
		if (tasks.get(position).imgall != null
				&& tasks.get(position).imgall.size() > 0
				&& tasks.get(position).imgall.get(0).zy_taskimg_url != null
				&& !tasks.get(position).imgall.get(0).zy_taskimg_url
						.equals("null")) {
			// The image path is taken only when the first URL is usable. A new listener is made on
			// each bind so it carries the row's current position.
			holder.taskImage.setClickable(true);
			ImageLoader.getInstance().displayImage(
					tasks.get(position).imgall.get(0).zy_taskimg_url,
					holder.taskImage, imageOptions);
			holder.taskImage
					.setOnClickListener(new TaskImageClickListener(this, position));
		} else {
			// The pending load is cancelled first, so an earlier image for a recycled row cannot
			// overwrite the default picture after it is set.
			ImageLoader.getInstance().cancelDisplayTask(holder.taskImage);
			holder.taskImage.setImageResource(R.drawable.c_pic_default);
			holder.taskImage.setClickable(false);
		}

		// Types "1" and "3" show the action bar and types "2" and "4" show the info bar, and each
		// branch sets both bars explicitly. The submit label reads "提交" for type "1" and "再次领取"
		// for type "3".
		if (userType.equals("1") || userType.equals("3")) {
			holder.infoLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.deleteButton.setOnClickListener(this);
			holder.deleteButton.setTag(position);

			if(userType.equals("1"))
			holder.submitButton.setText("提交");
			else {
				holder.submitButton.setText("再次领取");
			}
			holder.submitButton.setOnClickListener(this);
			holder.submitButton.setTag(position);
		}
		
		if(userType.equals("2") || userType.equals("4")) {
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.actionLayout.setVisibility(View.GONE);
			//显示城市
			
			if(tasks.get(position).city!=null  && tasks.get(position).city.size()>0&& !tasks.get(position).city.get(0).trim().equals("") && !tasks.get(position).city.get(0).trim().equals("不限")){
				
				// The first city is used unless it is blank after trimming or equals "不限". In that
				// case the first province is used, and with neither the row shows "全国". For
				// example, city ["不限"] with province ["P"] shows "P".
				holder.locationView.setText(tasks.get(position).city.get(0));
			} else if(tasks.get(position).province!=null  && tasks.get(position).province.size()>0){
				
				holder.locationView.setText(tasks.get(position).province.get(0));
			}
			else {
				holder.locationView.setText("全国");
			}
			
			//显示参与人数
			if(tasks.get(position).alresum != null && !tasks.get(position).alresum.equals("null")) {
				// For example, alresum 3 gives "3人投标"; a missing value gives "0人投标".
				holder.bidCountView.setText(tasks.get(position).alresum + "人投标");
			} else {
				holder.bidCountView.setText("0人投标");
			}
			//显示结束日期
			if(tasks.get(position).zy_task_dateofcomp != null && !tasks.get(position).zy_task_dateofcomp.equals("null")){
				// Keeps only the text after the first hyphen, so a year-month-day value shows as
				// month-day.
				holder.dateView.setText(tasks.get(position).zy_task_dateofcomp.split("-", 2)[1]);
			} else {
				holder.dateView.setText("");
			}
			
		}

		return convertView;
	}

	private void handleItemClick(View view) {
		// The tag is the Integer position set in getView. It is turned into text because the
		// delete dialog and its listener carry the position as a String.
		String pos = ((Integer) view.getTag()).toString();
		switch (view.getId()) {
		// 删除
		case R.id.delete_button:
			showConfirmDialog("是否删除任务", pos);
			break;
		// 提交
		case R.id.submit_button:
			{
				// Type "1" passes the acceptance id to SubmitTaskActivity. The buttons get this
				// listener only for types "1" and "3", so the other branch serves type "3" and
				// opens the detail screen. Both paths use request code 10.
				if (pos != null && tasks.get(Integer.valueOf(pos)) != null) {
					if (userType.equals("1")) {
						Intent i = new Intent(activity,
								SubmitTaskActivity.class);
						i.putExtra(
								"accpid",
								tasks.get(Integer.valueOf(pos))
										.zy_taskaccp_info.zy_taskaccp_id);
						activity.startActivityForResult(i, 10);
					} else {
						startTaskActivity(
								tasks.get(Integer.valueOf(pos)), TaskInfoActivity.class);
					}
				}
			}

			break;
		}
	}
	
	//跳转到详细页
	private void startTaskActivity(TaskAll task,Class<?> cls) {
		// Copies the task's display fields into extras. The poster fields, first city, first
		// province, image list and acceptance time are added only when present, so otherwise the
		// receiver finds them absent.
		Intent intent = new Intent(activity, cls);
		 if (task.userinfo != null) {
			 intent.putExtra("header", task.userinfo.pt_customer_image);
			 intent.putExtra("name", task.userinfo.pt_customer_name);
			 intent.putExtra("releaseid", task.userinfo.pt_customer_id);
		 }
		 intent.putExtra("title", task.zy_task_title);
		 intent.putExtra("connet", task.zy_task_center);
		 intent.putExtra("price", task.zy_task_price);
		 if(task.city != null && task.city.size()>0) {
			 intent.putExtra("city", task.city.get(0)); 
		 }	 if(task.province != null && task.province.size()>0) {
			 intent.putExtra("province", task.province.get(0)); 
		 }
		 
		 intent.putExtra("alresum", task.alresum);
		 intent.putExtra("number", task.zy_task_number);		
		 intent.putExtra("time",  task.zy_task_dateofcomp);
		 if(task.imgall !=null && task.imgall.size() >0) {
			// Image URLs travel as one comma-joined string, so URLs a and b give "a,b".
			StringBuffer imgUrl = new StringBuffer(task.imgall.get(0).zy_taskimg_url);
			for(int i=1; i< task.imgall.size(); i++) {
				imgUrl.append(",");
				imgUrl.append(task.imgall.get(i).zy_taskimg_url);
			}
			 intent.putExtra("imageUrl", imgUrl.toString());
		 }
		 intent.putExtra("collection", task.zy_task_collection);
	     intent.putExtra("taskid", task.zy_task_id);
	     if (task.zy_taskaccp_info != null) {
	    	 intent.putExtra("ctime", task.zy_taskaccp_info.zy_taskaccp_ctime);
	     }
		 activity.startActivityForResult(intent,10);
	}

	// 删除确认
	private void showConfirmDialog(String msg, final String id) {
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		// show() comes before setContentView because AlertDialog builds its own content when it is
		// first shown. Replacing the window content afterwards keeps the custom layout.
		dialog.show();
		Window window = dialog.getWindow();

		window.setContentView(R.layout.common_dialog_layout);
		TextView texView = (TextView) window.findViewById(R.id.title);
		TextView txtView = (TextView) window.findViewById(R.id.message);
		TextView button = (TextView) window.findViewById(R.id.ok);
		TextView button2 = (TextView) window.findViewById(R.id.cancel);
		texView.setText("友情提示");
		txtView.setText(msg);
		// The confirm button carries the row position, so the delete listener can find the task's
		// acceptance id and the callback can later remove that row.
		button.setOnClickListener(new DeleteTaskClickListener(this,dialog,id));
		
		button2.setOnClickListener(new CancelDialogClickListener(this,dialog));
	}

	@Override
	public void onClick(View view) {
		if (uid != null) {
			handleItemClick(view);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}
}
