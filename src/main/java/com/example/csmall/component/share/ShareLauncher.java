/*
 * Packs the share arguments into a ShareData and passes it to the shared ShareManager; the
 * constructor takes text before title.
 */
package com.example.csmall.component.share;

import android.app.Activity;

public class ShareLauncher {

	private ShareData data;
	
	public ShareLauncher(Activity activity, String text, String title, String url, String imageUrl) {
		data = new ShareData();
		data.activity = activity;
		data.text = text;
		data.title = title;
		data.url = url;
		data.imageUrl = imageUrl;
	}
	
	public void share() {
		ShareManager.getInstance().share(data);
	}
}
