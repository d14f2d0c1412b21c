/*
 * Displays one site letter. onCreate reads the letter id from the intent and gets the logged-in
 * user; only if a user exists does it request the letter with the user's token while a loading
 * dialog shows. StationLetterDetailCallback parses the reply into this activity's package-visible
 * views and fields, and the back arrow finishes the activity.
 */
package com.example.csmall.Activity.StationLetter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.StationLetterModel;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class StationLetterDetailActiviy extends BaseActivity implements
		View.OnClickListener {
	
	TextView titleView;

	private ImageView backButton;
	
	TextView greetingView;
	
	TextView contentView;
	
	TextView timeView;
	
	private String letterId;
	
	User.data user;
	
	private HttpUtils httpClient;
	
	Gson gson;
	
	StationLetterModel letter;
	
	Dialog loadingDialog = null;
	
	private void initViews()
	{
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		// Long titles stay on one line and are cut with an ellipsis at the end.
		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		backButton.setImageResource(R.drawable.dd_car_back);
		backButton.setVisibility(View.VISIBLE);
		
		greetingView = (TextView) findViewById(R.id.letter_nickname);
		contentView = (TextView) findViewById(R.id.letter_content);
		timeView = (TextView) findViewById(R.id.letter_time);
		
		backButton.setOnClickListener(this);
	}
	private void loadLetter(){
		loadingDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
		loadingDialog.show();
		// For id 42, the request goes to noticeUrl followed by "/42?uid=" and the user's token.
		String url = ApiUrls.noticeUrl+"/"+letterId+"?uid="+user.getToken();
		RequestParams params = new RequestParams();
		httpClient.send(HttpRequest.HttpMethod.GET, url, params, new StationLetterDetailCallback(this));
		

	}	
	public void onClick(View v)
	{
		int id = v.getId();
		switch(id)
		{
			case R.id.back:
				this.finish();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.activity_station_letter_detail);
		user = ((MyApplication)this.getApplication()).getUserData();
		// A 5000 ms timeout, and a cache expiry of zero so each letter is fetched fresh rather
		// than reused.
		httpClient = new HttpUtils(5000);
		httpClient.configCurrentHttpCacheExpiry(0L);
		gson = new Gson();
		Intent intent = getIntent();
		letterId=intent.getStringExtra("id");
		initViews();
		// Without a logged-in user no request is sent, and the views keep their layout defaults.
		if(user!=null)
			loadLetter();
	}
	
	
}
