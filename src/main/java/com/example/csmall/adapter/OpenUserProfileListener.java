/*
 * Opens MyCommunityActivity for the author of a post, passing the author's user id, image and name
 * as extras.
 */
package com.example.csmall.adapter;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.Discovery.MyCommunityActivity;
import com.example.csmall.model.CommunityModel;

class OpenUserProfileListener implements View.OnClickListener {
	final CommunityAdapter adapter;
	final CommunityModel.data data;

	OpenUserProfileListener(CommunityAdapter adapter, CommunityModel.data data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				MyCommunityActivity.class);
		// The token extra carries the post author's user id, not the viewer's token.
		intent.putExtra("token", data.pt_article_userid);
		intent.putExtra("titlePic", data.image);
		intent.putExtra("name", data.username);
		adapter.activity.startActivity(intent);
	}

}
