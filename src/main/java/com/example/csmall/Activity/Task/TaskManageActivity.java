/*
 * Lets a task owner review the bids on one task in a pull-to-refresh list, with two tabs: every
 * bid, or only accepted ones. Task details come from Intent extras; the bid list is fetched from
 * the server on create and on every pull. selectedIndex and isAcceptedMode together pick one bid,
 * whether from a row tap that opens an operation dialog or from a thumbnail tap that opens an
 * image viewer. submitOperation then posts an operation code for that bid, and
 * TaskManageOperationCallback handles the reply.
 */
package com.example.csmall.Activity.Task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.model.PloyTaskBidInfo;
import com.example.csmall.model.User;
import com.example.csmall.toolers.CircleImageView;
import com.example.csmall.toolers.LoadingDialogHelper;
import com.example.csmall.toolers.NetworkImageIndicatorView;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskManageActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private Intent intent;
	// 竞标数据，当前状态，选择索引
	PloyTaskBidInfo bidInfo;
	String currentState;
	/**
	 * Index into whichever list isAcceptedMode selects. It is set by showOperationDialog or
	 * openImagePager before selectedBid or submitOperation read it.
	 */
	int selectedIndex;
	// 全部列表和已标记列表
	List<PloyTaskBidInfo.Data> allList = new ArrayList<PloyTaskBidInfo.Data>();
	List<PloyTaskBidInfo.Data> acceptedList = new ArrayList<PloyTaskBidInfo.Data>();
	TaskBidAdapter allAdapter, acceptedAdapter;
	Button leftTabButton, rightTabButton;
	// 操作选择对话框
	private Dialog dialog;
	DisplayImageOptions displayOptions;
	private User.data currentUser;
	private com.lidroid.xutils.HttpUtils httpClient;
	private com.lidroid.xutils.http.RequestParams requestParams;
	/**
	 * TaskManageHandler gets this activity so messages it receives can reach the fields here.
	 */
	Handler handler = new TaskManageHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String headerImageUrl;
	String taskTitle;
	String publisherName;
	String contactInfo;
	Gson gson;
	String priceText;
	// 省份，市
	private String cityName;
	private String appliedCount;
	private String provinceName;
	private String totalCount;
	String imageUrls;
	private String collectionCount;
	private String taskId;
	private String releaseId;
	int collectionNumber;
	// 任务类型
	private String taskType;
	View headerView;
	/**
	 * True while the accepted tab is shown; selectedBid and submitOperation read it to choose
	 * between acceptedList and bidInfo.data.
	 */
	private boolean isAcceptedMode = false;
	ImageView headerArrowLeft, headerArrowRight;
	// 上拉下拉列表控件
	PullToRefreshListView refreshListView;
	// 标题控件
	private TextView titleView;
	private ImageView backButton;
	CircleImageView avatarImage;
	TextView titleView2, nameView, connectView, priceView, cityView;
	NetworkImageIndicatorView imageIndicatorView;
	TextView timeView;
	ImageView thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour,
			thumbnailFive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_manage);
		currentUser = ((MyApplication) getApplication()).getUserData();
		if (currentUser == null) {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		httpClient = new com.lidroid.xutils.HttpUtils();
		httpClient.configCurrentHttpCacheExpiry(0L);
		// Both the current and the default cache expiry are zeroed, so every bid-list load and
		// operation reaches the server.
		httpClient.configDefaultHttpCacheExpiry(0L);
		gson = new Gson();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_error_big)
				.showImageOnFail(R.drawable.icon_error_big)
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.icon_error_big)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// 读取意图附加信息
		readIntentExtras();
		bindViews();
		setupList();
		// 读取竞标列表
		loadBidList();
	}

	private void setupList() {
		allAdapter = new TaskBidAdapter(this, allList);
		refreshListView.setAdapter(allAdapter);
		// The accepted adapter is created only once and reused on later calls.
		if (acceptedAdapter == null) {
			acceptedAdapter = new TaskBidAdapter(this, acceptedList);
		}
		refreshListView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
	}

	private void bindViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.refresh_task_manage_list);
		backButton = (ImageView) findViewById(R.id.back_image);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back);
		titleView = (TextView) findViewById(R.id.title);
		backButton.setOnClickListener(TaskManageActivity.this);
		titleView.setText("任务管理");
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadBidList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		case R.id.review_but:
			// Switching tabs sets the flag as well as the adapter, so later indexes refer to the
			// list on screen.
			isAcceptedMode = false;
			refreshListView.setAdapter(allAdapter);
			break;
		case R.id.order_but:
			refreshListView.setAdapter(acceptedAdapter);
			isAcceptedMode = true;
			break;
		// Each thumbnail's tag holds its row's bid index, and the second argument is the image
		// position, 0 to 3.
		case R.id.iv_bid_one:
			openImagePager((Integer) v.getTag(), 0);
			break;
		case R.id.iv_bid_two:
			openImagePager((Integer) v.getTag(), 1);
			break;
		case R.id.iv_bid_three:
			openImagePager((Integer) v.getTag(), 2);
			break;
		case R.id.iv_bid_four:
			openImagePager((Integer) v.getTag(), 3);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For task type "4", row taps do nothing; loadBidList also adds type=1 for that type.
		if (!taskType.equals("4")) {
			// 前两项不是竞标条目
			if ((position != 0) && (position != 1)) {
				showOperationDialog(position - 2);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LoadingDialogHelper.instance = null;
	}

	// 启动图片浏览器查看该条目的全部图片
	private void openImagePager(int index, int id) {
		// The bid's image URLs are joined with commas, so three images give "u0,u1,u2"; the first
		// image is read directly, so the bid needs at least one.
		StringBuffer buffer = new StringBuffer();
		selectedIndex = index;
		PloyTaskBidInfo.Data bid = selectedBid();
		buffer.append(bid.imgall.get(0).zy_taskimg_url);
		for (int i = 1; i < bid.imgall.size(); i++) {
			buffer.append(",");
			buffer.append(bid.imgall.get(i).zy_taskimg_url);
		}
		intent = new Intent(TaskManageActivity.this, ImagePagerActivity.class);
		intent.putExtra("image_index", id);
		intent.putExtra("image_urls", buffer.toString());
		intent.putExtra("image_title", bid.zy_taskaccp_detail);
		intent.putExtra("image_title1",bid.zy_taskaccp_title);
		// After the viewer starts, operation "3" is posted for the same bid without a loading
		// dialog.
		TaskManageActivity.this.startActivityForResult(intent, 1);
		submitOperation("3");
	}

	// 执行操作
	final void submitOperation(String operation) {
		// Fresh params for each call; any open operation dialog is closed before the post.
		requestParams = new com.lidroid.xutils.http.RequestParams();
		if (dialog != null)
			dialog.dismiss();
		// 操作 3 不显示加载框
		if (!operation.equals("3")) {
			LoadingDialogHelper.getInstance(this).show();
		}
		if (isAcceptedMode) {
			// The bid id comes from acceptedList in accepted mode, otherwise from bidInfo.data at
			// selectedIndex.
			requestParams.addBodyParameter("accpid", acceptedList.get(selectedIndex).zy_taskaccp_id);
		} else {
			requestParams.addBodyParameter("accpid", bidInfo.data.get(selectedIndex).zy_taskaccp_id);
		}
		requestParams.addBodyParameter("taskid", taskId);
		requestParams.addBodyParameter("oper", operation);
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.modifyBidTaskUrl,
				requestParams, new TaskManageOperationCallback(this, operation));
	}

	// 加载列表
	final void loadBidList() {
		// The loading dialog is shown before every bid-list request.
		LoadingDialogHelper.getInstance(this).show();
		com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
		requestParams.addBodyParameter("taskid", taskId);
		// Type "4" tasks add type=1 to the request; other types send only taskid.
		if (taskType.equals("4")) {
			requestParams.addBodyParameter("type", "1");
		}
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getBidTaskUrl,
				requestParams, new TaskBidInfoCallback(this));
	}

	// The bid at selectedIndex in the list the screen shows.
	PloyTaskBidInfo.Data selectedBid() {
		// Returns the bid at selectedIndex from acceptedList in accepted mode, otherwise from
		// bidInfo.data.
		return isAcceptedMode ? acceptedList.get(selectedIndex) : bidInfo.data.get(selectedIndex);
	}

	// 显示操作选择对话框
	private void showOperationDialog(final int index) {
		selectedIndex = index;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择你的操作:");
		PloyTaskBidInfo.Data bid = selectedBid();
		// Only a mark of "1" offers "取消标记" with TaskManageStatusMenuListener. Null, the text
		// "null" or any other value offers "标记" with TaskManageStatusDialogListener. Both menus
		// start with item 0 checked.
		if (bid.zy_taskaccp_mark != null
				&& !bid.zy_taskaccp_mark.equals("null")
				&& bid.zy_taskaccp_mark.equals("1")) {
			builder.setSingleChoiceItems(new String[] { "取消标记", "审核通过", "审核不通过" },
					0, new TaskManageStatusMenuListener(this));
		} else {
			builder.setSingleChoiceItems(new String[] { "标记", "审核通过", "审核不通过" },
					0, new TaskManageStatusDialogListener(this));
		}
		// 取消操作
		builder.setNegativeButton("取消操作",new TaskManageDialogDismissListener(this));
		// The shown dialog is kept so submitOperation can dismiss it.
		dialog = builder.show();
	}

	private void readIntentExtras() {
		headerImageUrl = getIntent().getStringExtra("header");
		taskTitle = getIntent().getStringExtra("title");
		publisherName = getIntent().getStringExtra("name");
		contactInfo = getIntent().getStringExtra("connet");
		priceText = getIntent().getStringExtra("price");
		cityName = getIntent().getStringExtra("city");
		appliedCount = getIntent().getStringExtra("alresum");
		provinceName = getIntent().getStringExtra("province");
		totalCount = getIntent().getStringExtra("number");
		releaseTime = getIntent().getStringExtra("time");
		imageUrls = getIntent().getStringExtra("imageUrl");
		taskId = getIntent().getStringExtra("taskid");
		releaseId = getIntent().getStringExtra("releaseid");
		collectionCount = getIntent().getStringExtra("collection");
		currentState = getIntent().getStringExtra("current");
		taskType = getIntent().getStringExtra("type");
		// The count is trimmed before parsing, so " 7" gives 7.
		if (collectionCount != null) {
			collectionNumber = Integer.valueOf(collectionCount.trim());
		}
	}

	private String releaseTime;
}
