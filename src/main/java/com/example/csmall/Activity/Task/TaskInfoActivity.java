/*
 * Shows one task's details, taken from Intent extras, as a header above a list of comments. After
 * a logged-in user is confirmed, onCreate binds the views, reads the extras, fills the header and
 * starts the network loads. Every request is keyed by taskId and posted through one shared
 * HttpUtils client. Replies are handed to separate callback classes, which get this activity.
 * Clicks on the header buttons and the comment box all come back to onClick, which either posts a
 * comment or calls submitRequest with a request code.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.model.PloyComment;
import com.example.csmall.model.User;
import com.example.csmall.toolers.CircleImageView;
import com.example.csmall.toolers.LoadingDialogHelper;
import com.example.csmall.toolers.NetworkImageIndicatorView;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TaskInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Shared image loader; every image here is drawn with displayOptions, so a placeholder avatar
	 * shows while loading, on failure and for an empty URL.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 报名按钮
	Button applyButton;
	private Button sendCommentButton;
	private EditText commentEditText;
	PloyComment comment;
	Gson gson;
	/**
	 * taskId keys every request; releaseId is sent as "touserid" when posting a comment, and a
	 * comment is sent only when both are present.
	 */
	private String releaseId, taskId, collectionCount;
	// 收藏
	TextView collectionCountView;
	String workTitleText, workDetailText;
	String taskTitle;
	String publisherName;
	String contactInfo;
	DisplayImageOptions displayOptions;
	private LinearLayout workLayout;
	private String createTime;
	String imageUrls;
	/**
	 * Integer form of collectionCount, set only when that extra is present.
	 */
	int collectionNumber;
	private String headerImageUrl;
	private String priceText;
	String workImageUrl;
	ListView listView;
	TaskCommentAdapter headerAdapter;
	/**
	 * Null means nobody is logged in; both onCreate and onClick send the user to LoginActivity in
	 * that case.
	 */
	private User.data currentUser;
	private com.lidroid.xutils.HttpUtils httpClient;
	/**
	 * TaskInfoHandler gets this activity, so messages it receives can reach the fields above.
	 */
	Handler handler = new TaskInfoHandler(this);
	private CircleImageView avatarImage;
	private TextView titleView, nameView, connectView, priceView, cityView,
			timeView;
	TextView appliedCountView;
	// 图片指示控件
	private NetworkImageIndicatorView imageIndicatorView;
	// 意向省份，市，时间
	private String provinceName, cityName, releaseTime;
	private String worksName;
	private ImageView workAvatarView;
	private TextView workNameView, workTimeView;
	private ImageView workThumbOne, workThumbTwo, workThumbThree,
			workThumbFour;
	// 已报名人数，需要人数
	String appliedCount, totalCount;
	// 返回按钮
	private ImageView backImageView;
	private ViewPager viewPager;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_info);
		// Keeps the soft keyboard closed on entry even though the screen has a comment box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		httpClient = new com.lidroid.xutils.HttpUtils();
		// A cache expiry of 0 stops xUtils from serving a cached reply, so every load reaches the
		// server.
		httpClient.configCurrentHttpCacheExpiry(0L);
		gson = new Gson();
		// 读取当前登录用户
		currentUser = ((MyApplication) getApplication()).getUserData();
		// Without a user, setup is skipped entirely and the activity finishes, so no later code
		// reads currentUser as null on this path.
		if (currentUser == null) {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.avatar)
					.showImageOnFail(R.drawable.avatar).cacheInMemory(true)
					.cacheOnDisk(true)
					.showImageForEmptyUri(R.drawable.avatar)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			// The order matters: populateHeader needs listView from bindViews and the fields from
			// readIntentExtras, and loadTaskDetail needs taskId.
			bindViews();
			readIntentExtras();
			populateHeader();
			loadTaskDetail();
		}
	}

	// 任务详细信息
	final void loadTaskDetail() {
		// With no task id, nothing is requested and the header keeps only what the extras
		// provided.
		if (taskId != null) {
			// Sends request code "2" through submitRequest, then fetches the comments for the
			// task; the two requests run independently.
			submitRequest("2", null);
			com.lidroid.xutils.http.RequestParams requestParams2 = new com.lidroid.xutils.http.RequestParams();
			requestParams2.addBodyParameter("taskid", taskId);
			httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.getTaskEvalUrl,
					requestParams2, new TaskCommentCallback(this));
		}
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
		// Surrounding whitespace is trimmed before parsing, so " 12" gives 12.
		if (collectionCount != null) {
			collectionNumber = Integer.valueOf(collectionCount.trim());
		}
		worksName = getIntent().getStringExtra("works");
		workDetailText = getIntent().getStringExtra("workDetail");
		workImageUrl = getIntent().getStringExtra("workImageUrl");
		createTime = getIntent().getStringExtra("ctime");
		workTitleText = getIntent().getStringExtra("workTitle");
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.task_info_list);
		viewPager = (ViewPager) findViewById(R.id.task_info_image);
		// 评论内容和提交按钮
		sendCommentButton = (Button) findViewById(R.id.send_comment);
		commentEditText = (EditText) findViewById(R.id.comment_edit);
		// The activity itself is the click listener; onClick tells the views apart by id.
		sendCommentButton.setOnClickListener(TaskInfoActivity.this);
		// 头部返回按钮，标题
		backImageView = (ImageView) findViewById(R.id.back_image);
		backImageView.setVisibility(View.VISIBLE);
		backImageView.setImageResource(R.drawable.back);
		backImageView.setOnClickListener(TaskInfoActivity.this);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("任务详情");
	}

	// 创建列表头部并填入任务信息
	private void populateHeader() {
		View contentHeaderView = View.inflate(this, R.layout.task_info_header,
				null);
		// The header is added before setAdapter is called further down, which older ListView
		// versions require.
		listView.addHeaderView(contentHeaderView);
		avatarImage = (CircleImageView) contentHeaderView
					.findViewById(R.id.task_avatar);
		titleView  = (TextView) contentHeaderView.findViewById(R.id.task_info_title);		
		nameView = (TextView) contentHeaderView.findViewById(R.id.task_info_name);	
		connectView = (TextView) contentHeaderView.findViewById(R.id.task_info_phone);	
		priceView = (TextView) contentHeaderView.findViewById(R.id.task_info_price);	
		cityView = (TextView) contentHeaderView.findViewById(R.id.task_info_city);	
		appliedCountView  = (TextView) contentHeaderView.findViewById(R.id.task_info_number);		
		timeView =  (TextView) contentHeaderView.findViewById(R.id.task_info_time);		
		collectionCountView =  (TextView) contentHeaderView.findViewById(R.id.task_info_collection);	
	 	imageIndicatorView = (NetworkImageIndicatorView) contentHeaderView.findViewById(R.id.task_info_image);	
		// 报名
		applyButton  = (Button) contentHeaderView.findViewById(R.id.task_apply_button);
	 	workLayout = (LinearLayout) contentHeaderView.findViewById(R.id.workLayout);
		applyButton.setOnClickListener(TaskInfoActivity.this);
		// 收藏任务
		collectionCountView.setOnClickListener(TaskInfoActivity.this);
		// 作品有时才显示
		if (worksName != null) {
			workLayout.setVisibility(View.VISIBLE);
			contentHeaderView.findViewById(R.id.task_info_detail).setVisibility(View.GONE);
			contentHeaderView.findViewById(R.id.task_item_title).setVisibility(View.GONE);
			workAvatarView  = (ImageView) contentHeaderView.findViewById(R.id.task_item_avatar);
			workThumbOne = (ImageView) contentHeaderView.findViewById(R.id.task_item_image1);
	 		workThumbTwo  = (ImageView) contentHeaderView.findViewById(R.id.task_item_image2);
			workThumbThree  = (ImageView) contentHeaderView.findViewById(R.id.task_item_image3);
			workThumbFour = (ImageView) contentHeaderView.findViewById(R.id.task_item_image4);
			workNameView  = (TextView) contentHeaderView.findViewById(R.id.task_item_name);
			workTimeView  = (TextView) contentHeaderView.findViewById(R.id.task_item_time);
			// The work card shows the current user's avatar and name, not the publisher's.
			imageLoader.displayImage(currentUser.getAvatar(), workAvatarView, displayOptions);
			workNameView.setText(currentUser.getName());
			if (createTime != null) {
				// Only the part after the first hyphen is shown, so a value of the form A-B-C
				// displays as B-C.
				String[] splits = createTime.split("-", 2);
				workTimeView.setText(splits[1]);
			}
			// 最多显示四张作品缩略图
			String[] images = workImageUrl != null ? workImageUrl.split(",") : new String[0];
			if (images.length > 0) {
				workThumbOne.setVisibility(View.VISIBLE);
				imageLoader.displayImage(images[0], workThumbOne,	displayOptions);
				workThumbOne.setOnClickListener(new TaskInfoFirstImageClickListener(this));
			}
			if (images.length > 1) {
				workThumbTwo.setVisibility(View.VISIBLE);
				imageLoader.displayImage(images[1], workThumbTwo, displayOptions);
				workThumbTwo.setOnClickListener(new TaskInfoSecondImageClickListener(this));
			}
			if (images.length > 2) {
				workThumbThree.setVisibility(View.VISIBLE);
				imageLoader.displayImage(images[2], workThumbThree, displayOptions);
				workThumbThree.setOnClickListener(new TaskInfoThirdImageClickListener(this));
			}
			if (images.length > 3) {
				workThumbFour.setVisibility(View.VISIBLE);
				imageLoader.displayImage(images[3], workThumbFour, displayOptions);
				workThumbFour.setOnClickListener(new TaskInfoFourthImageClickListener(this));
			}
		}
		// 加载头像
		imageLoader.displayImage(headerImageUrl, avatarImage, displayOptions);
		// Selected state is set on the collection counter whatever the count.
		collectionCountView.setSelected(true);
		if (taskTitle != null) {
			titleView.setText("标题:"+taskTitle);
		}
		if (publisherName != null) {
			nameView.setText(publisherName);
		}
		if (contactInfo != null) {
			connectView.setText(contactInfo);
		}
		if (priceText != null) {
			priceView.setText("赏金￥" + priceText);
		}
		// 意向省份，意向城市
		String cityIntent = null;
		if (provinceName != null) {
			cityIntent = provinceName;
		}
		if (cityName != null && !cityName.equals("不限") && !cityName.equals("")) {
			if (cityIntent == null) {
				cityIntent = cityName;
			} else {
				cityIntent = cityIntent + cityName;
			}
		}
		if (cityIntent != null) {
			cityView.setText(cityIntent);
		}
		// 显示已报名人数和需要人数
		if (appliedCount != null && totalCount != null) {
			appliedCountView.setText(String.format("(%s/%s)", appliedCount,
					totalCount));
		}
		if (releaseTime != null) {
			String[] split = releaseTime.split("-", 2);
			timeView.setText(split[1]);
		}
		// 显示收藏个数
		if (collectionCount != null) {
			// The raw extra is shown in brackets, for example "(5)"; a missing extra shows "(0)".
			collectionCountView.setText(String.format("(%s)", collectionCount));
		} else {
			collectionCountView.setText("(0)");
		}
		// Without image URLs the carousel is hidden; otherwise the comma-separated list is split
		// into one URL per page.
		if (imageUrls == null) {
			imageIndicatorView.setVisibility(View.GONE);
		} else {
			String[] urls = imageUrls.split(",");
			if (urls != null) {
				imageIndicatorView.setupLayoutByImageUrlArray(urls);
			}
		}
		// 加载任务评论
		headerAdapter = new TaskCommentAdapter(TaskInfoActivity.this);
		listView.setAdapter(headerAdapter);
		imageIndicatorView.setOnItemClickListener(new TaskInfoImageItemClickListener(this));
	}

	// 隐藏软键盘
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard using the decor view's window token, so it works whichever view has
		// focus.
		imm.hideSoftInputFromWindow(getWindow().getDecorView()
				.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		// Checks the login again, because a click can arrive after onCreate started the login
		// flow.
		if (currentUser == null) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			switch (v.getId()) {
			case R.id.send_comment:
				// 提交评论
				if (commentEditText.getText() == null
						|| commentEditText.getText().toString().trim()
								.equals("")) {
					Toast.makeText(getApplicationContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
				} else {
					// Without both ids the comment is silently not sent, and the box keeps its
					// text.
					if (taskId != null && releaseId != null) {
						com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
						requestParams.addBodyParameter("content", commentEditText.getText()
								.toString().trim());
						requestParams.addBodyParameter("taskid", taskId);
						// The "userid" parameter carries the user's token, not a separate id.
						requestParams.addBodyParameter("userid", currentUser.getToken());
						requestParams.addBodyParameter("touserid", releaseId);
						// The keyboard is hidden and the box cleared before the post is sent, so
						// the typed text is gone even if the post fails.
						hideKeyboard();
						commentEditText.setText("");					
						httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.insTaskEvalUrl, requestParams, new TaskCommentPostCallback(this));
					}
				}
				break;
			case R.id.back_image:
				finish();
				break;
			case R.id.task_apply_button:
				// 报名任务
				submitRequest("1", null);
				break;
			case R.id.task_info_collection:
				// 收藏任务
				submitRequest("0", "1");
				LoadingDialogHelper.getInstance(this).show();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onPause() {
		// Clears the helper's static instance before pausing, so later getInstance calls start
		// from the activity passed to them.
		LoadingDialogHelper.instance = null;
		super.onPause();
	}

	/**
	 * Posts a task operation with the "req" code given. "type" is added only for code "0"; taskid
	 * and the user's token are always sent. Both codes go to TaskActionCallback so it can tell the
	 * replies apart.
	 */
	void submitRequest(String requestType, String type) {
		com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
		requestParams.addBodyParameter("req", requestType);
		if (requestType.equals("0")) {
			requestParams.addBodyParameter("type", type);
		}
		requestParams.addBodyParameter("taskid", taskId);
		requestParams.addBodyParameter("uid", currentUser.getToken());
		// 收藏，申请，获取
		httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.taskOperateUrl, requestParams,
				new TaskActionCallback(this, requestType, type));
	}
}
