/*
 * Prepares a reply when a comment inside a row is tapped. It sets the adapter's target article and
 * comment list, then checks whether the tapped comment is the user's own.
 */
package com.example.csmall.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.example.csmall.Activity.Discovery.CommunityActivity;

class ReplyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final CommunityAdapter adapter;
	final int position;
	final CommunityEvaluateAdapter evaluateAdapter;

	ReplyItemClickListener(CommunityAdapter adapter, int position,
			CommunityEvaluateAdapter evaluateAdapter) {
		this.adapter = adapter;
		this.position = position;
		this.evaluateAdapter = evaluateAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int index, long id) {
		adapter.articleId = adapter.getData(position).pt_article_id;
		adapter.evaluateAdapter = evaluateAdapter;
		// Compares the trimmed commenter id with the user's token. On a match, replyToUser becomes
		// null and the hint reads as commenting on oneself; otherwise the trimmed id becomes the
		// reply target.
		if (adapter.evaluateAdapter.getEvaluate(index).pt_article_evaluate_userid.trim().equals(adapter.user.getToken())) {
			adapter.replyToUser = null;
			adapter.commentInput.setHint("评论自己");
		} else {
			adapter.replyToUser = adapter.evaluateAdapter.getEvaluate(index).pt_article_evaluate_userid.trim();
			// A null name becomes "", so the hint is just "回复".
			if (adapter.evaluateAdapter.getEvaluate(index).name == null) {
				adapter.replyName = "";
			} else {
				adapter.replyName = adapter.evaluateAdapter.getEvaluate(index).name;
			}
			adapter.commentInput.setHint("回复" + adapter.replyName);// 设置EdiText的hint值
		}
		if (adapter.activity instanceof CommunityActivity) {
			((CommunityActivity) adapter.activity).setSearchBarVisible(true);
		}
	}

}
