/*
 * Binds an article's comments to a ListView, reading them straight from the model's evaluate list,
 * so comments added through addEvaluate go into that same list. Each row shows either a plain
 * comment or a reply, chosen by whether the comment has a target user id.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.model.CommunityModel;
import com.example.csmall.model.CommunityModel.evaluate;
import com.example.csmall.model.User;

/**
 * 功能：文章评论列表的适配器
 */
public class CommunityEvaluateAdapter extends BaseAdapter {

	protected CommunityModel.data model;
	protected Activity activity;
	protected User.data user;
	protected int selectedIndex;

	public CommunityEvaluateAdapter(Activity context, CommunityModel.data model) {

		this.activity = context;
		// Logged-in user data from the application object, read once at construction.
		this.user = ((MyApplication) context.getApplication()).getUserData();

		this.model = model;
		this.selectedIndex = selectedIndex;

	}

	public evaluate getEvaluate(int pos) {
		return model.evaluate.get(pos);
	}

	/**
	 * 添加一条评论对象数据
	 */
	public void addEvaluate(evaluate aeval) {
		// Appends to the model's own list. The view redraws only after notifyDataSetChanged, which
		// is not called here.
		model.evaluate.add(aeval);
	}

	@Override
	public int getCount() {

		// Both branches give the list size, which is 0 for an empty list.
		return (model.evaluate.size() > 0) ? model.evaluate.size() : 0;

	}

	@Override
	public Object getItem(int position) {
		return getEvaluate(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateViewHolder holder;

		if (convertView == null) {
			holder = new EvaluateViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.article_evaluate_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.evaluate_list_item_name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.article_evaluate_item_content);
			holder.replyLabelView = (TextView) convertView
					.findViewById(R.id.recorrect_label);
			holder.replyNameView = (TextView) convertView
					.findViewById(R.id.recorrect);

			convertView.setTag(holder);

		} else {
			holder = (EvaluateViewHolder) convertView.getTag();
		}
		// 根据类型设置数据
		final evaluate item = getEvaluate(position);

		// 此处需要判断对评价是回复给谁的，如存在回复列表，则显示出来

		if (item.pt_article_evaluate_touserid == null) {// 普通评论
			// A null target id marks a plain comment: the reply views are hidden and the name gets
			// a trailing colon. Visibility is set in both branches because recycled rows keep the
			// previous row's state.
			holder.replyNameView.setVisibility(View.GONE);
			holder.replyLabelView.setVisibility(View.GONE);
			holder.nameView.setText(item.name + ":");
			holder.contentView.setText(item.pt_article_evaluate_content);

		} else { // 回复类型评论

			// Reply: the name has no colon, and the label and the replied-to name are made visible
			// again.
			holder.nameView.setText(item.name);
			holder.replyNameView.setVisibility(View.VISIBLE);
			holder.replyLabelView.setVisibility(View.VISIBLE);
			holder.replyNameView.setText(item.toname);
			holder.contentView.setText(item.pt_article_evaluate_content);

		}

		return convertView;
	}

}
