/*
 * Shows a paged, pull-to-refresh list of tasks under a banner and a tab bar, and opens a task's
 * details when a row is tapped. The five tabs exist twice, once in the activity layout and once in
 * a list header, and selectTabs keeps both copies in the same state. loadTasks reads whichever top
 * tab is selected to build the request. The page counter is reset on pull-down and on tab or
 * filter changes and is incremented on pull-up, while isSearching decides whether a refresh
 * repeats the keyword search or the tab query. Each task request shows a loading dialog, and
 * onDestroy dismisses the most recent one.
 */
package com.example.csmall.Activity.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.TaskAllAdapter;
import com.example.csmall.model.PloyTaskAll;
import com.example.csmall.model.PloyTaskLunBoTu;
import com.example.csmall.model.User;
import com.example.csmall.toolers.BottomDialog;
import com.example.csmall.toolers.DialogItemListener;
import com.example.csmall.toolers.NetworkImageIndicatorView;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

public class TaskAllActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DialogItemListener, OnRefreshListener2<ListView>{
	private TextView titleText;
	PullToRefreshListView listView;
	EditText searchEdit;
	private ImageView backButton;
	private TextView tabLatest;
	private TextView tabRecommend;
	TextView tabUserType;
	private TextView tabRegion;
	TextView tabRevision;
	private ImageView searchButton;
	private TextView myTaskButton;
	LinearLayout contentLayout;
	
	private TextView headerTabLatest;
	private TextView headerTabRecommend;
	private TextView headerTabRegion;
	TextView headerTabRevision;
	TextView headerTabUserType;
	EditText headerSearchEdit;
	private ImageView headerSearchButton;
	private Intent intent;
	/**
	 * Default filter values, sent as "ustype" and "rev" by loadTasks when the matching tab is
	 * selected.
	 */
	String userType = "1";
	String revision = "0";
	/**
	 * Region filter set by onDialogSelect; null or empty values are left out of the request.
	 */
	private String province;
	private String city;
	private View decorView;
	private com.lidroid.xutils.http.RequestParams params;
	private User.data user;
	
	/**
	 * Passed to TaskAllAdapter at setup and indexed by onItemClick, so its order must match the
	 * order of the list rows.
	 */
	List<PloyTaskAll.TaskAll> tasks = new ArrayList<PloyTaskAll.TaskAll>();
	/**
	 * Top and header tab copies, both added in the same order; selectTabs walks them to clear
	 * every tab except the chosen one.
	 */
	private List<TextView> topTabs = new ArrayList<TextView>();
	private List<TextView> headerTabs = new ArrayList<TextView>();
	List<String> bannerUrls = new ArrayList<String>();
	List<String> bannerTexts = new ArrayList<String>();
	
	private com.lidroid.xutils.HttpUtils httpClient;
	Gson gson;
	TaskAllAdapter adapter;
	NetworkImageIndicatorView bannerIndicator;
	PloyTaskLunBoTu bannerData;
	PloyTaskAll taskAll;
	/**
	 * Current page, appended to ApiUrls.getTaskUrl; page 1 (firstPage) marks a request as a first
	 * load.
	 */
	int page = 1;
	private final int firstPage = 1;
	/**
	 * Starts true so the first onResume loads page 1; after that only a result code of 10 in
	 * onActivityResult sets it again.
	 */
	private boolean needReload = true;
	private boolean isSearching = false;
	/**
	 * Holds only the latest dialog, since each request replaces it.
	 */
	Dialog loadingDialog = null;
	Handler handler;
	
	public TaskAllActivity(){
		// The handler is built at construction, so it already exists before onCreate runs.
		handler = new TaskHandler(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskall);
		// Keeps the keyboard closed when the screen opens, even though the layout contains search
		// fields.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		httpClient = new com.lidroid.xutils.HttpUtils();
		// An expiry of 0 makes cached responses stale at once, so each refresh or page change goes
		// to the network.
		httpClient.configCurrentHttpCacheExpiry(0L);
		gson = new Gson();
		
		// Views and listeners must be set up before any request, because loadTasks depends on the
		// selected tab that initViews sets.
		initViews();
		requestUserInfo();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the first three rows of the list are headers
		if(position > 2){
			// For example, position 3 maps to tasks.get(0) and position 5 maps to tasks.get(2).
			int realPosition = position - 3;
			intent = new Intent(TaskAllActivity.this, TaskInfoActivity.class);
			intent.putExtra("header", tasks.get(realPosition).userinfo.pt_customer_image);
			intent.putExtra("title", tasks.get(realPosition).zy_task_title);
			intent.putExtra("name", tasks.get(realPosition).userinfo.pt_customer_name);
			intent.putExtra("connet", tasks.get(realPosition).zy_task_center);
			intent.putExtra("price", tasks.get(realPosition).zy_task_price);
			// The detail screen gets only the first city and province, and the extra is omitted
			// when the list is null or empty.
			if(tasks.get(realPosition).city != null && tasks.get(realPosition).city.size() > 0){
				intent.putExtra("city", tasks.get(realPosition).city.get(0));
			}
			if(tasks.get(realPosition).province != null && tasks.get(realPosition).province.size() > 0){
				intent.putExtra("province", tasks.get(realPosition).province.get(0));
			}
			intent.putExtra("alresum", tasks.get(realPosition).alresum);
			intent.putExtra("number", tasks.get(realPosition).zy_task_number);
			intent.putExtra("time", tasks.get(realPosition).zy_task_dateofcomp);
			if(tasks.get(realPosition).imgall != null && tasks.get(realPosition).imgall.size() > 0){
				// Joins all image URLs into one comma-separated extra; for example, URLs a, b and
				// c become "a,b,c". The extra is skipped when there are no images.
				StringBuffer urls = new StringBuffer(tasks.get(realPosition).imgall.get(0).zy_taskimg_url);
				for(int index = 1; index < tasks.get(realPosition).imgall.size(); index++){
					urls.append(",");
					urls.append(tasks.get(realPosition).imgall.get(index).zy_taskimg_url);
				}
				intent.putExtra("imageUrl", urls.toString());
			}
			intent.putExtra("collection", tasks.get(realPosition).zy_task_collection);
			intent.putExtra("taskid", tasks.get(realPosition).zy_task_id);
			intent.putExtra("releaseid", tasks.get(realPosition).userinfo.pt_customer_id);
			// Request code 0. The result code is checked in onActivityResult to decide whether the
			// next onResume reloads.
			startActivityForResult(intent, 0);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Read on each resume so the login check in onClick sees the current user after returning
		// from LoginActivity.
		user = ((MyApplication)this.getApplication()).getUserData();
		if(needReload){
			page = 1;
			loadTasks();
		}
		// Cleared even when no reload happened, so later resumes reuse the loaded list until
		// onActivityResult sets the flag again.
		needReload = false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
	}
	
	private void showSortMenu(View v){
		// Full-screen popup whose option listeners receive both this activity and the popup; it is
		// anchored at the bottom of the root layout.
		PopupWindow mPopupWindow = new PopupWindow(this);
		View popupContent = View.inflate(TaskAllActivity.this, R.layout.popup_task_sort, null);
		mPopupWindow.setContentView(popupContent);
		mPopupWindow.setWidth(LayoutParams.FILL_PARENT);
		mPopupWindow.setHeight(LayoutParams.FILL_PARENT);
		popupContent.findViewById(R.id.popup_task_dismiss).setOnClickListener(new PopupDismissListener(TaskAllActivity.this, mPopupWindow));
		popupContent.findViewById(R.id.popup_task_all).setOnClickListener(new TaskAllActionListener(TaskAllActivity.this, mPopupWindow));
		popupContent.findViewById(R.id.popup_task_nineone).setOnClickListener(new TaskStatusNineListener(TaskAllActivity.this, mPopupWindow));
		popupContent.findViewById(R.id.popup_task_twelvefour).setOnClickListener(new TaskStatusOneListener(TaskAllActivity.this, mPopupWindow));
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
		View rootLayout = findViewById(R.id.layout_task_root);
		mPopupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	private void selectTab(TextView tab){
		Drawable topTabDrawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_shangtiao);
		// setCompoundDrawables uses the drawable's own bounds, so they must be set first. Width is
		// half of the first value DisplayUtil.getScreenSize returns, and height is 3 dp converted
		// to pixels.
		topTabDrawable.setBounds(0, 0, DisplayUtil.getScreenSize(TaskAllActivity.this)[0] / 2, DisplayUtil.dpToPx(TaskAllActivity.this, 3.0F));
		tab.setSelected(true);
		tab.setCompoundDrawables(null, null, null, topTabDrawable);
		tab.setTextColor(getResources().getColor(R.color.color_yellow));
	}
	/**
	 * The header tabs were found with the same view ids as the top tabs, so comparing against
	 * target's id also spares the header tab that matches. Any tab that gets deselected clears
	 * isSearching, so a caller that wants search mode must set it after this call.
	 */
	void selectTabs(TextView target, TextView headerTab){
		selectTab(target);
		selectTab(headerTab);
		for(int index = 0; index < topTabs.size(); index++){
			if(target.getId() != topTabs.get(index).getId()){
				topTabs.get(index).setSelected(false);
				topTabs.get(index).setTextColor(getResources().getColor(R.color.color_normal));
				topTabs.get(index).setCompoundDrawables(null, null, null, null);
				isSearching = false;
			}
		}
		for(int index = 0; index < headerTabs.size(); index++){
			if(target.getId() != headerTabs.get(index).getId()){
				headerTabs.get(index).setSelected(false);
				headerTabs.get(index).setTextColor(getResources().getColor(R.color.color_normal));
				headerTabs.get(index).setCompoundDrawables(null, null, null, null);
				isSearching = false;
			}
		}
	}
	
	private void postRequest(String url, com.lidroid.xutils.http.RequestParams params, boolean isFirstLoad){
		// isFirstLoad is passed to the callback, which receives this activity so it can update the
		// list state.
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params, new TaskAllLoadCallback(this, isFirstLoad));
	}
	private void getRequest(String url, boolean isFirstLoad){
		// Uses GET with no body; only the page number in the URL changes between calls.
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new TaskAllRefreshCallback(this, isFirstLoad));
	}
	
	private void showFilterMenu(View view){
		PopupWindow mPopupWindow = new PopupWindow(this);
		// Same popup setup as showSortMenu, but with the task-type layout and its two option
		// listeners.
		View popupContent = View.inflate(TaskAllActivity.this, R.layout.popup_task_tasktype, null);
		mPopupWindow.setContentView(popupContent);
		mPopupWindow.setWidth(LayoutParams.FILL_PARENT);
		mPopupWindow.setHeight(LayoutParams.FILL_PARENT);
		popupContent.findViewById(R.id.popup_task_dismiss).setOnClickListener(new DismissPopupListener(TaskAllActivity.this, mPopupWindow));
		popupContent.findViewById(R.id.popup_task_formal).setOnClickListener(new TaskTypeZeroListener(TaskAllActivity.this, mPopupWindow));
		popupContent.findViewById(R.id.popup_task_talk).setOnClickListener(new TaskTypeOneListener(TaskAllActivity.this, mPopupWindow));
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
		View rootLayout = findViewById(R.id.layout_task_root);
		mPopupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	private void requestUserInfo(){
		// Sent once from onCreate, independent of the tab state. TaskBannerCallback receives the
		// response.
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.taskAdverUrl, new TaskBannerCallback(TaskAllActivity.this));
	}
	
	/**
	 * Builds the request for each selected top tab. Because selectTabs leaves only one tab
	 * selected, this normally sends one request. The URL is getTaskUrl followed by the page, for
	 * example the base URL plus "2" on the second page.
	 */
	final void loadTasks(){
		for(int index = 0; index < topTabs.size(); index++){
			if(topTabs.get(index).isSelected()){
				switch(topTabs.get(index).getId()){
					case R.id.task_tab_latest:
						params = new com.lidroid.xutils.http.RequestParams();
						params.addBodyParameter("operate", "4");
						if(page == firstPage){
							postRequest(ApiUrls.getTaskUrl + page, params, true);
						}else{
							postRequest(ApiUrls.getTaskUrl + page, params, false);
						}
						break;
					case R.id.task_tab_recommend:
						// Unlike the other tabs, this one sends a GET with no "operate" parameter.
						if(page == firstPage){
							getRequest(ApiUrls.getTaskUrl + page, true);
						}else{
							getRequest(ApiUrls.getTaskUrl + page, false);
						}
						break;
					case R.id.task_tab_region:
						params = new com.lidroid.xutils.http.RequestParams();
						params.addBodyParameter("operate", "3");
						// A null or empty province or city is left out, so choosing the whole
						// country sends only operate "3".
						if(province != null && !province.equals("")){
							params.addBodyParameter("province", province);
						}
						if(city != null && !city.equals("")){
							params.addBodyParameter("city", city);
						}
						if(page == firstPage){
							postRequest(ApiUrls.getTaskUrl + page, params, true);
						}else{
							postRequest(ApiUrls.getTaskUrl + page, params, false);
						}
						break;
					case R.id.task_tab_revision:
						params = new com.lidroid.xutils.http.RequestParams();
						params.addBodyParameter("operate", "5");
						params.addBodyParameter("rev", revision);
						if(page == firstPage){
							postRequest(ApiUrls.getTaskUrl + page, params, true);
						}else{
							postRequest(ApiUrls.getTaskUrl + page, params, false);
						}
						break;
					case R.id.task_tab_usertype:
						params = new com.lidroid.xutils.http.RequestParams();
						params.addBodyParameter("operate", "2");
						params.addBodyParameter("ustype", userType);
						if(page == firstPage){
							postRequest(ApiUrls.getTaskUrl + page, params, true);
						}else{
							postRequest(ApiUrls.getTaskUrl + page, params, false);
						}
						break;
				}
				// Runs once for each selected tab, inside the loop, so the dialog appears only
				// when a tab is selected.
				loadingDialog = UiHelper.createLoadingDialog(this, "加载中..");
				loadingDialog.show();
			}
		}
	}
	private void initViews(){
		final View headerView = View.inflate(TaskAllActivity.this, R.layout.task_header, null);
		final View bannerView = View.inflate(TaskAllActivity.this, R.layout.header_task, null);
		contentLayout = (LinearLayout)findViewById(R.id.layout_task_content);
		// The content stays invisible until something outside this method makes it visible.
		contentLayout.setVisibility(View.INVISIBLE);
		tabLatest = (TextView)findViewById(R.id.task_tab_latest);
		tabRecommend = (TextView)findViewById(R.id.task_tab_recommend);
		tabUserType = (TextView)findViewById(R.id.task_tab_usertype);
		tabRegion = (TextView)findViewById(R.id.task_tab_region);
		tabRevision = (TextView)findViewById(R.id.task_tab_revision);
		listView = (PullToRefreshListView)findViewById(R.id.task_list);
		titleText = (TextView)findViewById(R.id.title_tv);
		backButton = (ImageView)findViewById(R.id.left_iv);
		searchEdit = (EditText)findViewById(R.id.search_et);
		searchButton = (ImageView)findViewById(R.id.rightimage);
		myTaskButton = (TextView)findViewById(R.id.right_text);
		myTaskButton.setText("我的");
		myTaskButton.setVisibility(View.VISIBLE);
		myTaskButton.setOnClickListener(this);
		topTabs.add(tabRegion);
		topTabs.add(tabLatest);
		topTabs.add(tabRecommend);
		topTabs.add(tabUserType);
		topTabs.add(tabRevision);
		
		titleText.setText("任务");
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.icon_back);
		backButton.setOnClickListener(this);
		
		tabLatest.setOnClickListener(this);
		tabRecommend.setOnClickListener(this);
		tabUserType.setOnClickListener(this);
		tabRegion.setOnClickListener(this);
		tabRevision.setOnClickListener(this);
		
		// Mode.BOTH enables both onPullDownToRefresh and onPullUpToRefresh.
		listView.setMode(Mode.BOTH);
		// The adapter and the header rows are attached before data arrives; the rows added before
		// the adapter are the ones onItemClick offsets past.
		adapter = new TaskAllAdapter(tasks, TaskAllActivity.this);
		listView.a(bannerView);
		listView.a(headerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new TaskAllScrollListener(TaskAllActivity.this));
		bannerIndicator = (NetworkImageIndicatorView)bannerView.findViewById(R.id.task_network_image_indicator);
		
		headerSearchEdit = (EditText)headerView.findViewById(R.id.search_et);
		headerSearchButton = (ImageView)headerView.findViewById(R.id.rightimage);
		headerTabLatest = (TextView)headerView.findViewById(R.id.task_tab_latest);
		headerTabRecommend = (TextView)headerView.findViewById(R.id.task_tab_recommend);
		headerTabUserType = (TextView)headerView.findViewById(R.id.task_tab_usertype);
		headerTabRegion = (TextView)headerView.findViewById(R.id.task_tab_region);
		headerTabRevision = (TextView)headerView.findViewById(R.id.task_tab_revision);
		headerTabs.add(headerTabRegion);
		headerTabs.add(headerTabLatest);
		headerTabs.add(headerTabRecommend);
		headerTabs.add(headerTabUserType);
		headerTabs.add(headerTabRevision);
		headerTabLatest.setOnClickListener(this);
		headerTabRecommend.setOnClickListener(this);
		headerTabUserType.setOnClickListener(this);
		headerTabRegion.setOnClickListener(this);
		headerTabRevision.setOnClickListener(this);
		headerSearchButton.setOnClickListener(this);
		headerSearchEdit.setOnEditorActionListener(new TaskAllEditorListener(TaskAllActivity.this));
		
		// Recommend is the starting tab, so the first loadTasks call from onResume sends the GET
		// request.
		selectTabs(tabRecommend, headerTabRecommend);
		listView.setOnRefreshListener(this);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		searchButton.setOnClickListener(this);
		// Top and header search fields each have their own editor-action listener.
		searchEdit.setOnEditorActionListener(new TaskAllEditorActionListener(TaskAllActivity.this));
	}
	
	private void showCityPicker(){
		BottomDialog dialog = new BottomDialog(TaskAllActivity.this, R.style.BottomDialog, this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.BottomDialog);
		dialog.show();
		Display display = getWindowManager().getDefaultDisplay();
		// After show(), the dialog width is stretched to the full display width so the bottom
		// sheet spans the screen.
		android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = display.getWidth();
		dialog.getWindow().setAttributes(layoutParams);
	}
	
	final void searchTasks(){
		// Only runs when at least one of the two search fields holds non-blank text; otherwise it
		// shows a prompt and sends nothing.
		if(TextUtils.isEmpty(searchEdit.getText().toString().trim()) && TextUtils.isEmpty(headerSearchEdit.getText().toString().trim())){
			Toast.makeText(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
		}else{
			hideKeyboard();
			loadingDialog = UiHelper.createLoadingDialog(this, "搜索中..");
			loadingDialog.show();
			params = new com.lidroid.xutils.http.RequestParams();
			params.addBodyParameter("operate", "1");
			// The top field wins. For example, if the top field is blank and the header holds "
			// abc ", the title sent is "abc".
			if(!TextUtils.isEmpty(searchEdit.getText().toString().trim())){
				params.addBodyParameter("title", searchEdit.getText().toString().trim());
			}else{
				params.addBodyParameter("title", headerSearchEdit.getText().toString().trim());
			}
			if(page == firstPage){
				postRequest(ApiUrls.getTaskUrl + page, params, true);
			}else{
				postRequest(ApiUrls.getTaskUrl + page, params, false);
			}
			// Highlights the recommend tab and then sets isSearching, in that order, because
			// selectTabs clears the flag.
			selectTabs(tabRecommend, headerTabRecommend);
			isSearching = true;
		}
	}
	private void hideKeyboard() {
		// peekDecorView can return null before the window is set up, so the keyboard is hidden
		// only when a decor view exists.
		decorView = this.getWindow().peekDecorView();
		if (decorView != null) {
			InputMethodManager inputmanger = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarts from the first page in whichever mode is active, so the callback treats it as a
		// first load.
		page = firstPage;
		if(isSearching){
			searchTasks();
		}else{
			loadTasks();
		}
	}

	@Override
	public void onDialogSelect(Object data) {
		// Expects "province,city". A string without a comma makes tempData[1] throw. The labels 全国
		// and 不限 become empty strings, which loadTasks then leaves out of the request.
		if(data instanceof String){
			selectTabs(tabRegion, headerTabRegion);
			page = firstPage;
			String[] tempData = data.toString().split(",");
			if(!(tempData[0].equals("全国"))){
				province = tempData[0];
			}else{
				province = "";
			}
			if(!(tempData[1].equals("不限"))){
				city = tempData[1];
			}else{
				city = "";
			}
			loadTasks();
		}
	}
	
	/**
	 * Returns true only when the view is an EditText and the touch lies outside its window
	 * rectangle. The comparisons are strict, so a touch on the edge counts as outside. For
	 * example, with the view at (10,100) and size 200x40, x must be between 10 and 210 and y
	 * between 100 and 140 to count as inside.
	 */
	public boolean isTouchOutside(View view, MotionEvent event) {
		boolean result = false;
		if(view!=null&&view instanceof EditText)
		{
			int[] location = {0, 0};
			view.getLocationInWindow(location);
			int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
			if(event.getX()>left&&event.getX()<right&&event.getY()>top&&event.getY()<bottom)
			{
				result = false;
			}
			else
			{
				result = true;
			}
		}
		return result;
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, page goes from 1 to 2, so the next request is not a first load and the
		// callback receives false.
		page++;
		if(isSearching){
			searchTasks();
		}else{
			loadTasks();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean bRet = false;
		// On a press, the keyboard is hidden if the touch lands outside the focused field, and
		// then normal dispatch runs. Other actions go to the window first and fall back to
		// onTouchEvent.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if (isTouchOutside(getCurrentFocus(), event))
			{
				hideKeyboard();
			}
			bRet = super.dispatchTouchEvent(event);
		}
		else
		{
			if (getWindow().superDispatchTouchEvent(event)==true)
			{
				bRet = true;
			}
			else
			{
				bRet = onTouchEvent(event);
			}
		}
		return bRet;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 10 triggers a reload; any other result keeps the current list on the
		// next onResume.
		if(resultCode == 10){
			needReload = true;
		}
	}
	
	@Override
	public void onClick(View v) {
		Log.d("TaskAllActivity", "onClick");
		// Top and header copies share ids, so each case handles a tap on either copy.
		switch (v.getId()) {
			case R.id.left_iv:
				finish();
				break;
			case R.id.task_tab_latest:
				selectTabs(tabLatest, headerTabLatest);
				// Latest and recommend send their requests here directly. Region, revision and
				// user type open pickers, and their requests are sent later by the picker's
				// handler.
				page = firstPage;
				params = new com.lidroid.xutils.http.RequestParams();
				params.addBodyParameter("operate", "4");
				postRequest(ApiUrls.getTaskUrl + page, params, true);
				loadingDialog = UiHelper.createLoadingDialog(this, "加载中..");
				loadingDialog.show();
				break;
			case R.id.task_tab_recommend:
				selectTabs(tabRecommend, headerTabRecommend);
				page = firstPage;
				getRequest(ApiUrls.getTaskUrl + page, true);
				loadingDialog = UiHelper.createLoadingDialog(this, "加载中..");
				loadingDialog.show();
				break;
			case R.id.task_tab_region:
				showCityPicker();
				break;
			case R.id.task_tab_revision:
				showFilterMenu(v);
				break;
			case R.id.task_tab_usertype:
				showSortMenu(v);
				break;
			case R.id.rightimage:
				Log.d("TaskAllActivity", "onClick");
				// Resets the page before searching, so a new keyword always starts from the first
				// page.
				page = firstPage;
				searchTasks();
				break;
			case R.id.right_text:
				// user is refreshed in onResume, so a login finished in LoginActivity is seen on
				// the next tap.
				if(user == null){
					Toast.makeText(this, "亲,必须先登录才能进入我的任务", Toast.LENGTH_SHORT).show();
					intent = new Intent(TaskAllActivity.this, LoginActivity.class);
					startActivity(intent);
				}else{
					intent = new Intent(TaskAllActivity.this, MyTaskAllActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

}
