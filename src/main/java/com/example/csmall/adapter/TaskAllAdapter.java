/*
 * Lists tasks as cards with the poster's avatar and name, a reward, a publish-type stamp, a title,
 * a cover image, a place, a bidder count and a due date. Rows are recycled through a
 * TaskViewHolder2 kept as the view tag. Views are filled by the code below rather than by their
 * names: timeView shows the reward, likeCountView the zy_task_center text, likeIcon the cover,
 * commentCountView the place, locationView the bidder count and priceView the due date. Remote
 * images load through the shared ImageLoader with one options set built in the constructor.
 */
package com.example.csmall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.PloyTaskAll.TaskAll;
import com.example.csmall.toolers.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 任务适配器
 * */
public class TaskAllAdapter extends BaseAdapter {
	Context context;
	List<TaskAll> tasks;

    /**
     * Shared by the avatar and cover loads: image_bg shows while loading, on failure and for an
     * empty URI, and results are cached in memory and on disk, decoded as RGB_565 at 2 bytes per
     * pixel instead of ARGB_8888's 4.
     */
    private DisplayImageOptions options;

	public TaskAllAdapter(List<TaskAll> tasks, Context context) {
		super();
		this.tasks = tasks;
		this.context = context;

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_bg) //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.image_bg)   //设置图片加载失败时显示的图片
                .cacheInMemory(true)    //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)      //设置下载的图片是否缓存在SD卡中
                .showImageForEmptyUri(R.drawable.image_bg)     //设置图片Uri为空时显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565)    //设置图片的解码类型
                .build();
	}

	
	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {	
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder2 holder;

        // A recycled view without a tag is handled as if no view had been passed, and a fresh one
        // is inflated.
        if(convertView == null || convertView.getTag() == null) {
        	holder = new TaskViewHolder2(this);
        	convertView = View.inflate(context, R.layout.items_task2, null);
        	
          holder.avatar = (CircleImageView) convertView.findViewById(R.id.user_avatar);
          holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
          holder.timeView = (TextView) convertView.findViewById(R.id.create_time);
          holder.contentView = (TextView) convertView.findViewById(R.id.task_description);
          holder.likeCountView = (TextView) convertView.findViewById(R.id.like_count);
          holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_icon);
          holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
          holder.locationView = (TextView) convertView.findViewById(R.id.task_location);
          holder.priceView = (TextView) convertView.findViewById(R.id.task_price);
          holder.image = (ImageView) convertView.findViewById(R.id.item_task_title_icon);
          convertView.setTag(holder);
        } else {
        	holder = (TaskViewHolder2) convertView.getTag();
        }

        // A null task leaves the recycled row showing whatever it last held.
        if (tasks.get(position) != null) {
            // A recycled row's pending avatar load must not replace this row's avatar later.
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            // A missing userinfo, image or name each falls back on its own to the default avatar
            // icon and the anonymous-user label.
            if (tasks.get(position).userinfo != null) {
                Log.d("TaskAllAdapter", "pt_customer_image:" + tasks.get(position).userinfo.pt_customer_image + " pt_customer_name:" + tasks.get(position).userinfo.pt_customer_name);
                if(tasks.get(position).userinfo.pt_customer_image != null){
                    ImageLoader.getInstance().displayImage(tasks.get(position).userinfo.pt_customer_image, holder.avatar, options);
                }else{
                    holder.avatar.setImageResource(R.drawable.icon_task_avatar);
                }
                if(tasks.get(position).userinfo.pt_customer_name!=null){
                    holder.nameView.setText(tasks.get(position).userinfo.pt_customer_name);
                }else{
                    holder.nameView.setText("匿名用户");
                }
            } else {
                holder.avatar.setImageResource(R.drawable.icon_task_avatar);
                holder.nameView.setText("匿名用户");
            }


            if (tasks.get(position).zy_task_price != null && !tasks.get(position).zy_task_price.equals("null")) {
                holder.timeView.setText(String.format("任务：%s￥", tasks.get(position).zy_task_price));
            } else {
                holder.timeView.setText(String.format("任务：%s￥", "0"));
            }
            if (tasks.get(position).zy_task_publishtype.trim().equals("1")) {
                holder.image.setImageResource(R.drawable.full_stamp);
            } else {
                holder.image.setImageResource(R.drawable.promotion);
            }

            // Runs after the reward text above and replaces it, so timeView ends up showing the
            // price after a yen sign, or a negotiable-reward text when the price is null or
            // "null".
            if (tasks.get(position).zy_task_price != null && !tasks.get(position).zy_task_price.equals("null")) {
                holder.timeView.setText("赏金：￥" + tasks.get(position).zy_task_price);
            } else {
                holder.timeView.setText("赏金待议");
            }
            // Publish type "1", after trimming, gets the full stamp and any other value gets the
            // promotion image; a null zy_task_publishtype throws NullPointerException.
            if (tasks.get(position).zy_task_publishtype.trim().equals("1")) {
                holder.image.setImageResource(R.drawable.full_stamp);
            } else {
                holder.image.setImageResource(R.drawable.promotion);
            }

            // Null and the literal string "null" are both treated as a missing title, which leaves
            // only the label.
            if (tasks.get(position).zy_task_title != null && !tasks.get(position).zy_task_title.equals("null")) {
                holder.contentView.setText(String.format("标题：%s", tasks.get(position).zy_task_title));
            } else {
                holder.contentView.setText(String.format("标题：%s", ""));
            }


            if (tasks.get(position).zy_task_center != null && !tasks.get(position).zy_task_center.equals("null")) {
                holder.likeCountView.setText(tasks.get(position).zy_task_center);
            } else {
                holder.likeCountView.setText("");
            }

            // Only the first imgall entry is used, and its zy_taskimg_url may hold several
            // comma-separated URLs.
            if (tasks.get(position).imgall != null && tasks.get(position).imgall.size()>0 &&
                    tasks.get(position).imgall.get(0).zy_taskimg_url != null &&
                    !tasks.get(position).imgall.get(0).zy_taskimg_url.equals("null")) {
                // The length check matters for input made only of commas: "," splits into an empty
                // array, while "a.jpg,b.jpg" gives a.jpg as urls[0].
                String[] urls = tasks.get(position).imgall.get(0).zy_taskimg_url.split(",");

                if(urls.length>0)
                    ImageLoader.getInstance().displayImage(urls[0],holder.likeIcon,options);
                // 让图片可以点击
                holder.likeIcon.setClickable(true);
                // The listener is tied to this position, and setClickable(true) restores clicks
                // that the else branch may have turned off on this recycled view.
                holder.likeIcon.setOnClickListener(new TaskImageClickListener2(this, position));
            } else {
                // Cancelling first stops an earlier load for this recycled view from replacing the
                // placeholder when it finishes.
                ImageLoader.getInstance().cancelDisplayTask(holder.likeIcon);
                holder.likeIcon.setImageResource(R.drawable.image_bg);
                holder.likeIcon.setClickable(false);
            }
            // The place falls back in order: the first city unless it is "不限" or empty, then the
            // first province, otherwise the nationwide label.
            if (tasks.get(position).city != null && !tasks.get(position).city.isEmpty() && !tasks.get(position).city.get(0).equals("不限") && !tasks.get(position).city.get(0).equals("")) {
                holder.commentCountView.setText(tasks.get(position).city.get(0));
            } else if (tasks.get(position).province != null && !tasks.get(position).province.isEmpty()) {
                holder.commentCountView.setText(tasks.get(position).province.get(0));
            } else {
                holder.commentCountView.setText("全国");
            }
            // The bidder count goes in front of a count label; null or "null" leaves the text
            // empty.
            if (tasks.get(position).alresum != null && !tasks.get(position).alresum.equals("null")) {
                holder.locationView.setText(String.format("%s人投标",tasks.get(position).alresum));
            } else {
                holder.locationView.setText("");
            }


            if (tasks.get(position).zy_task_dateofcomp != null && !tasks.get(position).zy_task_dateofcomp.equals("null")) {
                // Splits only at the first hyphen and shows the rest, so "YYYY-MM-DD" shows
                // "MM-DD"; a value with no hyphen has no ss[1] and throws
                // ArrayIndexOutOfBoundsException.
                String[] ss = tasks.get(position).zy_task_dateofcomp.split("-", 2);
                holder.priceView.setText(String.format("%s到期", ss[1]));
            } else {
                holder.priceView.setText("");
            }
        }
        
		return convertView;
	}

}
