/*
 * Lists site letters ten per page in a pull-to-refresh list. Pulling down reloads page one and
 * pulling up requests the next page; StationLetterListCallback then fills or extends the adapter
 * and advances currentPage. Tapping a letter opens its detail screen and marks it read locally.
 * Nothing is fetched without a logged-in user.
 */
package com.example.csmall.Activity.StationLetter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.StationLetterAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.StationLetterListModel;
import com.example.csmall.model.User;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class StationLetterListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListViewListener{
	private TextView titleView;

	private ImageView backButton;
	
	XListView listView;
	
	StationLetterAdapter adapter;
	
	StationLetterListModel listModel;
	
	Gson gson;
	
	private User.data user;
	
	LinearLayout emptyLayout;
	
	/**
	 * The next page to request. It starts at 1 and is raised only by the callback after a
	 * non-empty page, so an empty page is retried on the next pull.
	 */
	int currentPage=1;
	
	Dialog loadingDialog = null;
	
	private void loadPage(String page)
	{
		// Without a user the pull animations are still stopped, so the list does not keep
		// spinning.
		if(user==null)
		{
			stopLoading();
			return;
		}
		loadingDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
		loadingDialog.show();
		// For page 2 the query is ?uid= plus the token, then &page=2&length=10.
		String url = ApiUrls.noticeListUrl+"?uid="+user.getToken()+"&page="+page+"&length="+"10";
		HttpHelper.send(HttpRequest.HttpMethod.GET, url, new StationLetterListCallback(this));

	}
	
	private void initViews()
	{
		listView = (XListView) findViewById(R.id.notice_listview);
		emptyLayout = (LinearLayout) this.findViewById(R.id.empty_wrapper);
		// adapter is still null here; the callback creates and sets one when page one arrives.
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		titleView.setText("消息");
		backButton.setImageResource(R.drawable.dd_car_back);
		backButton.setVisibility(View.VISIBLE);
 		listView.setOnItemClickListener(this);
		titleView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	/**
	 * 当上拉或则下拉结束时停止动画
	 */
	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	// 下拉刷新，重新加载第一页
	@Override	
	public void onRefresh() {
		// Resetting to 1 makes the callback replace the adapter instead of appending to it.
		currentPage=1;
		loadPage("1");
	}
	
	// 上拉加载下一页
	@Override
	
	public void onLoadMore() {
		// currentPage already points past the last loaded page: after page one it is 2, so this
		// asks for page 2.
		loadPage(String.valueOf(currentPage));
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
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_station_letter);

		user = ((MyApplication)this.getApplication()).getUserData();
		gson = new Gson();
		
		initViews();
		if(user!=null)
		{
			loadPage("1");
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog still showing for a pending request is closed along with the activity.
		if(loadingDialog!=null)
			loadingDialog.dismiss();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The list position is lowered by one before indexing the adapter, so tapping position 1
		// opens item 0.
		StationLetterListModel.data letter = adapter.getDataAt(position-1);
		Intent intent = new Intent(this, StationLetterDetailActiviy.class);
		intent.putExtra("id", letter.id);
		this.startActivity(intent);
		// The letter is marked read in place, in the adapter that holds every page loaded.
		letter.setIsShow("0");
		// Redraws the rows so the read state shows at once.
		adapter.notifyDataSetChanged();
		
	}
}
