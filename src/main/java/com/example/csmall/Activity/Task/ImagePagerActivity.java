/*
 * Shows a swipeable gallery of images whose URLs arrive as one comma-separated "image_urls" extra.
 * An empty or missing value logs an error, shows a toast and closes the screen before any view is
 * set up. Otherwise an ImagePagerAdapter on the pager gets the split URLs. The optional title and
 * subtitle extras fill the two captions. The first page comes from "image_index", unless a saved
 * state holds the last page under "STATE_POSITION".
 */
package com.example.csmall.Activity.Task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.toolers.photoview.HackyViewPager;
import com.example.csmall.ui.BaseActivity;

public class ImagePagerActivity extends BaseActivity implements View.OnClickListener
{
	private String appCid;
	private String[] imageUrls;
	private HackyViewPager viewPager;
	private int currentPosition;
	private ImageView actionImage;
	private String title;
	private String subtitle;
	private TextView titleText;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);
		currentPosition = getIntent().getIntExtra("image_index", 0);
		String urls = getIntent().getStringExtra("image_urls");
		if (TextUtils.isEmpty(urls))
		{
			AppLog.error("ImagePagerActivity", "TextUtils.isEmpty(url)");
			ToastUtils.showToast("图片地址为空。");
			finish();
			return;
		}
		title = getIntent().getStringExtra("image_title");
		subtitle = getIntent().getStringExtra("image_title1");
		appCid = getIntent().getStringExtra("appcid");
		// "a.jpg,b.jpg" gives two pages. split drops trailing empty pieces, so "a.jpg," gives one.
		imageUrls = urls.split(",");
		viewPager = (HackyViewPager)findViewById(R.id.view_pager);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this, getSupportFragmentManager(), imageUrls);
		viewPager.setAdapter(adapter);
		titleText = (TextView)findViewById(R.id.image_title);
		TextView subtitleText = (TextView)findViewById(R.id.image_subtitle);
		actionImage = (ImageView)findViewById(R.id.image_action);
		actionImage.setVisibility(View.GONE);
		actionImage.setOnClickListener(this);
		if (appCid != null)
		{
			actionImage.setOnClickListener(this);
		}
		else
		{
			actionImage.setVisibility(View.GONE);
		}
		// A missing title or subtitle extra sets the caption to empty text rather than keeping the
		// layout's own text.
		if (title != null)
		{
			titleText.setText(title);
		}
		else
		{
			titleText.setText("");
		}
		if (subtitle != null)
		{
			subtitleText.setText(subtitle);
		}
		else
		{
			subtitleText.setText("");
		}
		findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));
		viewPager.setOnPageChangeListener(new EmptyPageChangeListener(this));
		// A restored position overrides the "image_index" extra, so after recreation the pager
		// returns to the page the user had reached.
		if (savedInstanceState != null)
		{
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		viewPager.setCurrentItem(currentPosition);
	}
	private void onActionClick()
	{}
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Stores only the pager's current page, under the key onCreate reads it back from.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.image_action:
				onActionClick();
				break;
		}
	}
}
