/*
 * Prepares a comment on the post itself when a row's comment icon is tapped. It points the
 * adapter's articleId and evaluateAdapter at this row and clears replyToUser, and it shows the
 * input bar when the host is CommunityActivity.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.Activity.Discovery.CommunityActivity;

class ReplyClickListener implements View.OnClickListener {
	final CommunityAdapter adapter;
	final int position;
	final CommunityEvaluateAdapter evaluateAdapter;

	ReplyClickListener(CommunityAdapter adapter, int position,
			CommunityEvaluateAdapter evaluateAdapter) {
		this.adapter = adapter;
		this.position = position;
		this.evaluateAdapter = evaluateAdapter;
	}

	@Override
	public void onClick(View view) {
		adapter.articleId = adapter.getData(position).pt_article_id;
		adapter.replyToUser = null;
		adapter.evaluateAdapter = evaluateAdapter;
		if (adapter.activity instanceof CommunityActivity) {
			((CommunityActivity) adapter.activity).setSearchBarVisible(true);
		}
	}

}
