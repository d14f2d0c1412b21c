/*
 * Shows a splash image and, 1.5 seconds later, routes to the guide on first launch or to the main
 * screen otherwise. The routing goes through delayed messages to SplashHandler, which calls back
 * into goToMain or goToGuide.
 */
package com.example.csmall.Activity.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.business.StartImageManager;
import com.example.csmall.ui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SplashActivity extends BaseActivity{
	
	private ImageView splashImage;
	boolean firstLaunch = false;
	ImageLoader imageLoader = ImageLoader.getInstance();
	private Handler handler = new SplashHandler(this);
	
	final void goToMain()
	{
		Intent intent = new Intent(this, MainActivity.class);
		this.startActivity(intent);
		this.finish();
	}
	
	final void goToGuide()
	{
		Intent intent = new Intent(this, GuideActivity.class);
		this.startActivity(intent);
		this.finish();
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.splash);
		splashImage = (ImageView) findViewById(R.id.splash_image);
		
		StartImageManager manage = new StartImageManager(this);
		// A stored start image is shown if the manager returns a non-empty path; otherwise the
		// bundled splash drawable is used.
		String localFile = manage.getLocalStartImage(1);
		if(!TextUtils.isEmpty(localFile))
			imageLoader.displayImage(localFile, splashImage);
		else
			splashImage.setImageResource(R.drawable.splash);
		// The flag defaults to true, so with no saved preference the guide is chosen.
		firstLaunch = this.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true);
		if(!firstLaunch)
			handler.sendEmptyMessageDelayed(SplashHandler.MAIN_INIT, 1500);
		else
			handler.sendEmptyMessageDelayed(SplashHandler.GUIDE_INIT, 1500);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed message so a destroyed splash does not start another screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
