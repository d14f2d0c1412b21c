/*
 * Handles a tap on a post's like icon. It sends the like toggle for the row's article, then flips
 * the adapter's liked flag and the icon at once, without waiting for the server's reply.
 */
package com.example.csmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;

class LikeClickListener implements View.OnClickListener {
	final CommunityAdapter adapter;
	final int position;
	final RelativeLayout layout;
	final TextView countView;

	LikeClickListener(CommunityAdapter adapter, int position,
			RelativeLayout layout, TextView countView) {
		this.adapter = adapter;
		this.position = position;
		this.layout = layout;
		this.countView = countView;
	}

	@Override
	public void onClick(View view) {
		String id = adapter.getData(position).pt_article_id;
		adapter.toggleLike(layout, countView, id);
		ImageView like_img = (ImageView) view;
		// getView stored a flag for this position, so unboxing finds a value. A true flag turns
		// into false with the plain icon, and a false flag turns into true with the filled icon.
		if (adapter.likedMap.get(position)) {

			adapter.likedMap.put(position, false);
			like_img.setImageResource(R.drawable.community_like);
		}

		else {

			adapter.likedMap.put(position, true);
			like_img.setImageResource(R.drawable.community_like1);
		}

	}

}
