/*
 * Screen for publishing a community post with one picture and a short text. onCreate reads the
 * image locations from the intent and the logged-in user from the application, then wires up the
 * title bar, the preview and the text input. Tapping publish hides the keyboard and checks that
 * the trimmed text is non-empty. It then uploads the user token, the text and the image file as a
 * POST, and PostCallback handles the result.
 */
package com.example.csmall.Activity.Discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.UploadManager;
import com.example.csmall.component.KeyboardHelper;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class PostComunityActivity extends BaseActivity implements View.OnClickListener
{

	private ImageView imagePreview;
	private String bitmapString;
	private ImageView backButton;
	private TextView titleText;
	private TextView publishButton;
	EditText contentEditText;
	TextView textCounter;
	ScrollView scrollView;
	/**
	 * Character limit that InputLimitWatcher enforces and uses for the remaining-count label.
	 */
	int maxLength = 80;
	/**
	 * Path from the "path" extra; the file at this path is the one uploaded as img1.
	 */
	private String bitmapPath;
	private User.data currentUser;
	/**
	 * Created on each submit and dismissed by PostCallback on success or failure.
	 */
	Dialog progressDialog = null;
	
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.imgv_left);
		titleText = (TextView) findViewById(R.id.tv_showtitle);
		titleText.setText("\u732b\u7a9d");
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.icon_back);
		publishButton = (TextView) findViewById(R.id.textview_right);
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setText("\u53d1\u5e03");
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		imagePreview = (ImageView) findViewById(R.id.img);
		textCounter = (TextView) findViewById(R.id.textview_explainstr);
		contentEditText = (EditText) findViewById(R.id.edittext_withdrawnumber);
		scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		ViewAlphaUtil.applyTo(imagePreview);
		ImageLoader.getInstance().displayImage("file://"+bitmapString,imagePreview);
		contentEditText.setOnTouchListener(new ShowKeyboardTouchListener(PostComunityActivity.this));
		contentEditText.addTextChangedListener(new InputLimitWatcher( PostComunityActivity.this));
	}
	
	private void submitPost()
	{
		progressDialog = UiHelper.createLoadingDialog(this, "\u53d1\u5e03\u4e2d..");
		progressDialog.show();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("userid", currentUser.getToken());
		// The title field is always sent as the fixed value "1"; only the text and the image carry
		// user input.
		params.addBodyParameter("title", "1");
		params.addBodyParameter("text",
				contentEditText.getText().toString().trim());
		// img1 is sent as a file part, so the request body is multipart.
		params.addBodyParameter("img1", new File(bitmapPath));
		UploadManager.upload(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.addArticleUrl, params, new PostCallback(PostComunityActivity.this));
	}

	
	private void checkAndSubmit()
	{
		// Input made only of whitespace counts as empty, matching the trimmed text that submitPost
		// sends.
		if(contentEditText.getText().toString().trim().length()>0)
		{
			submitPost();
		}else
		{
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u5185\u5bb9", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.imgv_left:
			finish();
			break;
		case R.id.textview_right:
			KeyboardHelper.hideKeyboard(this);
			checkAndSubmit();
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postcommunity);
		// This is set as soon as the screen opens, so returning to the feed refreshes it even if
		// nothing is posted.
		CommunityActivity.needRefresh = true;
		bitmapString = getIntent().getStringExtra("bitmap");
		bitmapPath = getIntent().getStringExtra("path");
		Log.d("CommunityActivity", "bitmapString = " + bitmapString + "   bitmapPath = " +bitmapPath	);
		MyApplication app = (MyApplication) getApplication();
		currentUser = app.getUserData();
		initViews();
	}
	
}
