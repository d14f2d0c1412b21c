/*
 * Shows one store's details from the list passed in its Intent: the entry at the given position
 * supplies the image, title, address, phone, transport, activity text and activity time.
 * readIntentData must run before bindViews, because bindViews reads dataList, position and
 * imageUrl. The activity section is hidden when its text is empty, and the loading view is hidden
 * once every field is filled.
 */
package com.example.csmall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.model.mall.SurpriseModel;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//门店详情页
public class SurpriseInfoActivity extends TopBarLoadingActivity {
	
	private ImageView imageView;
	/**
	 * The whole list sent by SurpriseItemClickListener; only the entry at position is shown.
	 */
	private List<SurpriseModel.Data> dataList;
	private TextView nameView;
	private TextView titleView;
	private TextView addressView;
	private TextView phoneView;
	private TextView transportView;
	private TextView activityView;
	private LinearLayout activityLayout;
	private TextView activityTimeView;
	private String imageUrl;
	/**
	 * Index into dataList; it is 0 when the extra is absent.
	 */
	private int position;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.general_loading);
	        readIntentData();
	        bindViews();
	    }
	    
	    private void bindViews() {
	    	topBar.setTitle("门店惊喜");
	    	imageView = (ImageView) findViewById(R.id.surprise_image);
	    	nameView = (TextView) findViewById(R.id.surprise_name);
	    	titleView = (TextView) findViewById(R.id.surprise_info_title);
	    	addressView = (TextView) findViewById(R.id.surprise_info_address);
	    	phoneView = (TextView) findViewById(R.id.surprise_info_phone);
	    	transportView = (TextView) findViewById(R.id.surprise_info_transport);
	    	activityView = (TextView) findViewById(R.id.surprise_info_activity);
	    	activityTimeView = (TextView) findViewById(R.id.surprise_info_activity_time);
	    	activityLayout = (LinearLayout) findViewById(R.id.surprise_info_activity_layout);
	    	
	    	Log.i("SurpriseInfoActivity", imageUrl);
	    	imageLoader.displayImage(imageUrl, imageView);
	    	// The title fills both the name and the title views.
	    	nameView.setText(dataList.get(position).title);
	    	titleView.setText(dataList.get(position).title);
	    	addressView.setText(dataList.get(position).extp.get("地址"));
	    	// The phone text is parsed as HTML and a newline is put in front of it.
	    	phoneView.setText(TextUtils.concat("\n", Html.fromHtml(dataList.get(position).extp.get("电话"))));
	    	transportView.setText(dataList.get(position).extp.get("交通"));
	    	activityView.setText(dataList.get(position).extp.get("活动"));
	    	activityTimeView.setText(dataList.get(position).extp.get("活动时间"));
	    	// Empty or missing activity text hides the whole activity block, including its time.
	    	if (TextUtils.isEmpty(dataList.get(position).extp.get("活动"))) {
	    		activityLayout.setVisibility(View.GONE);
	    	} else {
	    		activityLayout.setVisibility(View.VISIBLE);
	    	}
	    	loadingView.hide();
	    }
	    
	    @SuppressWarnings("unchecked")
		public void readIntentData() {
	    	Intent intent = getIntent();
	    	// The extra must be the Serializable list put by SurpriseItemClickListener; without it
	    	// dataList is null and building imageUrl below throws.
	    	dataList = (List<SurpriseModel.Data>) intent.getSerializableExtra("infos");
	    	position = intent.getIntExtra("position", 0);
	    	
	    	// Built with zeros for its three number arguments, the same as SurpriseAdapter's row
	    	// images.
	    	imageUrl = DisplayUtils.buildImageUrl(dataList.get(position).attr.get("img"), 0, 0, 0);
	    }
	    
}
