/*
 * Caches a comment row's four text views, with a reference to the adapter that created it.
 */
package com.example.csmall.adapter;

import android.widget.TextView;

public class EvaluateViewHolder {

	final CommunityEvaluateAdapter adapter;

	public EvaluateViewHolder(CommunityEvaluateAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	TextView contentView;
	TextView replyLabelView;
	TextView replyNameView;

}
