/*
 * Adapts the comments of TaskInfoActivity to a list, reading each row from
 * activity.comment.date.evaluate on every call instead of keeping its own copy. Replacing
 * activity.comment and calling notifyDataSetChanged is therefore enough to refresh it. Rows reuse
 * a TaskCommentViewHolder stored in the view's tag and show avatar, name, content and a floor
 * label.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.toolers.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class TaskCommentAdapter extends BaseAdapter {
    final TaskInfoActivity activity;

    TaskCommentAdapter(final TaskInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Counts zero when comment or its evaluate list is missing, so the list stays empty before
        // comments arrive.
        if ((activity.comment != null) && (activity.comment.date.evaluate != null)
                && (activity.comment.date.evaluate.size() > 0)) {
            return activity.comment.date.evaluate.size();
        }
        return 0;
    }

    @Override
    public Object getItem(final int position) {
        // Rows are not exposed as items; getItem gives null and getItemId 0.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        TaskCommentViewHolder holder = null;
        // A new row is inflated only when none is recycled; the holder saves repeat findViewById
        // calls.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.activity_suggestion_item, null);
            holder = new TaskCommentViewHolder(activity);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.customer);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.floor = (TextView) convertView.findViewById(R.id.floor);
            convertView.setTag(holder);
        } else {
            holder = (TaskCommentViewHolder) convertView.getTag();
        }

        if (activity.comment.date.evaluate.get(position) != null) {
            // For a non-null entry, a null image URL falls back to default_avatar and a null name
            // or content becomes "", so a recycled row doesn't show the previous entry's text.
            if (activity.comment.date.evaluate.get(position).userimg != null) {
                ImageLoader.getInstance().displayImage(activity.comment.date.evaluate.get(position).userimg,
                        holder.avatar, activity.displayOptions);
            } else {
                holder.avatar.setImageResource(R.drawable.default_avatar);
            }
            if (activity.comment.date.evaluate.get(position).name != null) {
                holder.name.setText(activity.comment.date.evaluate.get(position).name);
            } else {
                holder.name.setText("");
            }
            if (activity.comment.date.evaluate.get(position).pt_article_evaluate_content != null) {
                holder.content.setText(activity.comment.date.evaluate.get(position).pt_article_evaluate_content);
            } else {
                holder.content.setText("");
            }
        }
        // Floors count from 1: position 0 shows "1楼", position 4 "5楼".
        holder.floor.setText(position + 1 + "楼");
        return convertView;
    }
}
