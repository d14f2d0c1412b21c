/*
 * Opens a topic page whose id, share text, image, link and description come from the launching
 * intent. A share launcher is prepared first, with the description falling back to "示例商城专题" when
 * empty. Then, if an id was given, the top bar's right action is wired to sharing and the topic
 * data is requested from ApiUrls.specUrl followed by the id, with SpecialDataCallback handling the
 * response.
 */
package com.example.csmall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.adapter.SpecialAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.share.ShareLauncher;
import com.example.csmall.model.SpecialModel;
import com.example.csmall.ui.TopBarLoadingActivity;

public class SpecialActivity extends TopBarLoadingActivity {
	SpecialAdapter adapter ;
	SpecialModel model;
	ShareLauncher shareDialog;
	ListView listView;
	
	/**
	 * The share image URL uses the screen width for both dimensions, so the picture is square.
	 * onCreate calls this before its id check, so a launcher is created even when the screen then
	 * closes.
	 */
	private void prepareShare(String shareText,String shareImage,String shareUrl,String desc) {
		Log.d("SpecialActivity", "shareText = " + shareText);
		Log.d("SpecialActivity", "shareImage = " + shareImage);
		Log.d("SpecialActivity", "shareUrl = " + shareUrl);
		String sharePicUrl = DisplayUtils.buildImageUrl(shareImage,
				DisplayUtils.getScreenWidth(this),
				DisplayUtils.getScreenWidth(this), 80);
		shareDialog = new ShareLauncher(this, desc, shareText, shareUrl,
				sharePicUrl);
	}
	

	private void loadSpecial(String id){
		// The id is appended directly to specUrl; no separator is added here.
		String url = ApiUrls.specUrl+id;
		HttpHelper.get(url, new SpecialDataCallback(this));
	}

	private void initTitleBar() {
		topBar.getRight1View();
		topBar.setRight1Click(new SpecialShareListener(this));
		// The list view is looked up here, so it is only assigned when an id was present.
		listView = (ListView) findViewById(R.id.special_list_view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special);
		Intent intent = getIntent();
		String specialID = intent.getStringExtra("specialID");
		String shareText = intent.getStringExtra("shareText");
		String shareImage = intent.getStringExtra("shareImage");
		String shareUrl = intent.getStringExtra("shareUrl");
		String desc = intent.getStringExtra("PARAM_DESCRIPTION");
		
		prepareShare(shareText, shareImage, shareUrl, TextUtils.isEmpty(desc)?"示例商城专题":desc);
		
		// finish() only asks for the screen to close, so onCreate returns here.
		if (specialID == null) {
			finish();
			return;
		}
		initTitleBar();
		loadSpecial(specialID);
		
	}

}
