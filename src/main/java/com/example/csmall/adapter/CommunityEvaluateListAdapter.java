/*
 * Same comment binding as CommunityEvaluateAdapter, but rows inflate article_evaluate_list_item.
 * That layout must carry the same four view ids, since the lookups are identical and a missing id
 * leaves a null view that fails on first use.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.CommunityModel.data;
import com.example.csmall.model.CommunityModel.evaluate;

public class CommunityEvaluateListAdapter extends CommunityEvaluateAdapter {

	public CommunityEvaluateListAdapter(Activity context,
			data model) {
		// Model and user setup come from the parent constructor.
		super(context, model);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateViewHolder holder;

		if (convertView == null) {
			holder = new EvaluateViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.article_evaluate_list_item, null);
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
			// Recycled rows already hold the holder that was set when they were inflated.
			holder = (EvaluateViewHolder) convertView.getTag();
		}
		// 根据类型设置数据
		final evaluate item = getEvaluate(position);

		// 此处需要判断对评价是回复给谁的，如存在回复列表，则显示出来

		if (item.pt_article_evaluate_touserid == null) {// 普通评论
			// Both branches set visibility, so a recycled reply row does not keep its reply views
			// when reused for a plain comment.
			holder.replyNameView.setVisibility(View.GONE);
			holder.replyLabelView.setVisibility(View.GONE);
			holder.nameView.setText(item.name + ":");
			holder.contentView.setText(item.pt_article_evaluate_content);

		} else { // 回复类型评论

			holder.nameView.setText(item.name);
			holder.replyNameView.setVisibility(View.VISIBLE);
			holder.replyLabelView.setVisibility(View.VISIBLE);
			holder.replyNameView.setText(item.toname);
			holder.contentView.setText(item.pt_article_evaluate_content);

		}

		return convertView;
	}

}
