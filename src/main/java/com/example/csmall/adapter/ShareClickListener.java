/*
 * Builds a ShareLauncher from the post's author name, text and image and a topic page address made
 * from the article id, then starts sharing; the launcher is kept on the adapter.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.component.share.ShareLauncher;
import com.example.csmall.model.CommunityModel;

class ShareClickListener implements View.OnClickListener {
	final CommunityAdapter adapter;
	final CommunityModel.data data;

	ShareClickListener(CommunityAdapter adapter, CommunityModel.data data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		String url = "http://app.shop.example/community/topic/" + data.pt_article_id + ".html";
		adapter.mShareDlg = new ShareLauncher(adapter.activity, data.username,
				data.pt_article_text, url, data.pt_article_img);
		adapter.mShareDlg.share();
	}

}
