/*
 * Lists one user's tasks of a given status, lets the user filter them by title, and opens a detail
 * screen for a tapped row. The "part" extra picks the source. "1" posts to myRelTaskUrl with
 * MyTaskResponseCallback, and "2" posts to myTaskListUrl with PartTaskResponseCallback. "type"
 * sets the title and is sent with the request. onResume loads only while needsRefresh is set. A
 * search fills a filtered copy of the loaded list behind its own adapter and sets searching, which
 * makes item clicks index the filtered list. Touches outside the focused text field hide the
 * keyboard.
 */
package com.example.csmall.Activity.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.MyTaskAdapter;
import com.example.csmall.adapter.TaskListAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.PloyMyTask;
import com.example.csmall.model.PloyPartTaskAll;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyTaskInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/**
	 * A new dialog is assigned on each load; onDestroy dismisses whichever one is stored last.
	 */
	Dialog loadingDialog = null;
	ListView listView;
	User.data user;
	String type;
	private Intent intent;
	private EditText searchEdit;
	private ImageView searchButton;
	MyTaskAdapter myTaskAdapter;
	TaskListAdapter taskAllAdapter;
	/**
	 * Searches read these full lists. When not searching, item clicks index myTaskData.mytask or
	 * taskAllData.taskall instead.
	 */
	List<PloyMyTask.Mytask> myTasks = new ArrayList<PloyMyTask.Mytask>();
	List<PloyPartTaskAll.TaskAll> taskAlls = new ArrayList<PloyPartTaskAll.TaskAll>();
	private List<PloyMyTask.Mytask> filteredMyTasks = new ArrayList<PloyMyTask.Mytask>();
	private MyTaskAdapter filteredMyTaskAdapter;
	private List<PloyPartTaskAll.TaskAll> filteredTaskAlls = new ArrayList<PloyPartTaskAll.TaskAll>();
	private TaskListAdapter filteredTaskAllAdapter;
	private ImageView backButton;
	private TextView titleText;
	/**
	 * Set after a non-blank search and cleared by a blank one. onItemClick uses it to decide which
	 * list a position refers to.
	 */
	private boolean searching = false;
	private String part;
	private View decorView;
	/**
	 * Starts true so the first onResume loads. onResume clears it after each check, and
	 * onActivityResult sets it again on result code 10.
	 */
	private boolean needsRefresh = true;
	PloyMyTask myTaskData;
	PloyPartTaskAll taskAllData;
	Gson gson;
	Handler handler = new MyTaskMessageHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_task_info);
		// Keeps the soft keyboard closed when the screen opens, even though it holds a search
		// field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		gson = new Gson();
		// Both extras must be present, because initViews calls part.equals and
		// Integer.valueOf(type) on them without a null check.
		type = getIntent().getExtras().getString("type");
		part = getIntent().getExtras().getString("part");
		user = ((MyApplication)getApplication()).getUserData();
		initViews();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}
	private void initViews()
	{
		listView = (ListView)findViewById(R.id.lv_task_list);
		searchEdit = (EditText)findViewById(R.id.et_search_task);
		titleText = (TextView)findViewById(R.id.btn_title);
		backButton = (ImageView)findViewById(R.id.iv_back);
		searchButton = (ImageView)findViewById(R.id.iv_search);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.arrows_31);
		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		if (part.equals("2"))
		{
			// A type outside 1 to 4 leaves the title as the layout sets it. A type that is not a
			// number makes Integer.valueOf throw NumberFormatException.
			switch (Integer.valueOf(type))
			{
				case 1:
					titleText.setText("已接受任务");
					break;
				case 2:
					titleText.setText("审核中任务");
					break;
				case 3:
					titleText.setText("审核失败");
					break;
				case 4:
					titleText.setText("审核成功");
					break;
			}
		}
		else
		{
			switch (Integer.valueOf(type))
			{
				case 1:
					titleText.setText("发布任务审核中");
					break;
				case 2:
					titleText.setText("发布任务审核成功");
					break;
				case 3:
					titleText.setText("发布任务审核失败");
					break;
				case 4:
					titleText.setText("发布任务完成");
					break;
			}
		}
		searchEdit.setOnEditorActionListener(new MyTaskEditorActionListener(this));
	}
	final void searchTasks()
	{
		// A non-blank query filters the list. A blank one leaves the filtered lists as they are
		// and sends message 3 to the handler when type is "1", otherwise message 4.
		if (!TextUtils.isEmpty(searchEdit.getText().toString().trim()))
		{
			hideKeyboard();
			if (part.trim().equals("1"))
			{
				if (myTasks != null)
				{
					filteredMyTasks.clear();
					for (int i = 0; i < myTasks.size(); i++)
					{
						// Matching is a case-sensitive substring test on the trimmed query. For
						// example, "logo" matches "new logo design" but not "Logo design".
						if (myTasks.get(i).zy_task_title.contains(searchEdit.getText().toString().trim()))
						{
							filteredMyTasks.add(myTasks.get(i));
						}
					}
					// The filtered adapter is created once and kept. Later searches refill the
					// same list in place and set it on the list again, also when nothing matches.
					if (filteredMyTaskAdapter == null)
					{
						if (myTasks != null)
						{
							filteredMyTaskAdapter = new MyTaskAdapter(this, filteredMyTasks, type);
							listView.setAdapter(filteredMyTaskAdapter);
						}
					}
					else
					{
						listView.setAdapter(filteredMyTaskAdapter);
						filteredMyTaskAdapter.notifyDataSetChanged();
					}
				}
			}
			if (part.trim().equals("2"))
			{
				if (taskAlls != null)
				{
					filteredTaskAlls.clear();
					for (int i = 0; i < taskAlls.size(); i++)
					{
						if (taskAlls.get(i).zy_task_title.contains(searchEdit.getText().toString().trim()))
						{
							filteredTaskAlls.add(taskAlls.get(i));
						}
					}
					if (filteredTaskAllAdapter == null)
					{
						// The adapter is given the user's token, so user must be non-null by the
						// time a part "2" search runs.
						filteredTaskAllAdapter = new TaskListAdapter(this, filteredTaskAlls, this.type, user.getToken());
						listView.setAdapter(filteredTaskAllAdapter);
					}
					else
					{
						listView.setAdapter(filteredTaskAllAdapter);
						filteredTaskAllAdapter.notifyDataSetChanged();
					}
				}
			}
			searching = true;
		}
		else
		{
			if (type.trim().equals("1"))
			{
				handler.sendEmptyMessage(3);
			}
			else
			{
				handler.sendEmptyMessage(4);
			}
			searching = false;
		}
	}
	private void hideKeyboard()
	{
		// peekDecorView returns null while the window has no decor view yet; nothing is hidden
		// then.
		decorView = getWindow().peekDecorView();
		if (decorView != null)
		{
			InputMethodManager inputmanger = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
		}
	}
	public boolean isTouchOutsideEdit(View v, MotionEvent event)
	{
		// Returns true only when v is an EditText and the touch lies strictly outside its window
		// rectangle; for null or any other view it returns false.
		if (v != null && (v instanceof EditText))
		{
			int[] leftTop =
			{
				0, 0
			};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// With the field at left 20, top 100 and size 300x60, a touch at (50, 130) is inside.
			// A touch at (50, 160) falls on the bottom edge and counts as outside, because every
			// test is strict.
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
			{
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			}
			else
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// Only ACTION_DOWN checks focus and may hide the keyboard. The event then continues
		// through the normal activity dispatch.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			View v = getCurrentFocus();
			if (isTouchOutsideEdit(v, event))
			{
				hideKeyboard();
			}
			return super.dispatchTouchEvent(event);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了  
		if (getWindow().superDispatchTouchEvent(event))
		{
			return true;
		}
		return onTouchEvent(event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code other than 10 leaves the list as it is; code 10 makes the next onResume
		// reload.
		if (resultCode == 10)
		{
			needsRefresh = true;
		}
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_search:
				searchTasks();
				break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// In part "1", types "1" and "3" open TaskInfoActivity and types "2" and "4" open
		// TaskManageActivity. Part "2" opens TaskInfoActivity for every type.
		if (part.trim().equals("1"))
		{
			if (type.trim().equals("1") || type.trim().equals("3"))
			{
				if (searching)
				{
					startMyTaskDetail(filteredMyTasks.get(position), TaskInfoActivity.class);
				}
				else
				{
					startMyTaskDetail(myTaskData.mytask.get(position), TaskInfoActivity.class);
				}
			}
			if (type.trim().equals("2") || type.trim().equals("4"))
			{
				if (searching)
				{
					startMyTaskDetail(filteredMyTasks.get(position), TaskManageActivity.class);
				}
				else
				{
					startMyTaskDetail(myTaskData.mytask.get(position), TaskManageActivity.class);
				}
			}
		}
		if (part.trim().equals("2"))
		{
			if (searching)
			{
				startPartTaskDetail(filteredTaskAlls.get(position), TaskInfoActivity.class);
			}
			else
			{
				startPartTaskDetail(taskAllData.taskall.get(position), TaskInfoActivity.class);
			}
		}
	}
	private void startPartTaskDetail(PloyPartTaskAll.TaskAll mytask, Class<?> $className)
	{
		intent = new Intent(this, $className);
		//任务发布者头像
		intent.putExtra("header", mytask.userinfo.pt_customer_image);
		//任务标题
		intent.putExtra("title", mytask.zy_task_title);
		//发布者名字
		intent.putExtra("name", mytask.userinfo.pt_customer_name);
		//任务内容
		intent.putExtra("connet", mytask.zy_task_center);
		//赏金
		intent.putExtra("price", mytask.zy_task_price);
		//任务所在地域
		if (mytask.city != null && mytask.city.size() > 0)
		{
			intent.putExtra("city", mytask.city.get(0));
		}
		if (mytask.province != null && mytask.province.size() > 0)
		{
			intent.putExtra("province", mytask.province.get(0));
		}
		//投稿人数
		intent.putExtra("alresum", mytask.alresum);
		//中选人数
		intent.putExtra("number", mytask.zy_task_number);
		//任务截止日期
		intent.putExtra("time", mytask.zy_task_dateofcomp);
		// Image URLs are joined with commas, so images a, b and c give "a,b,c". This is the same
		// form ImagePagerActivity splits its image_urls extra on.
		if (mytask.imgall != null && mytask.imgall.size() > 0)
		{
			StringBuffer stringBuffer = new StringBuffer(mytask.imgall.get(0).zy_taskimg_url);
			for (int j = 1; j < mytask.imgall.size(); j++)
			{
				stringBuffer.append(",");
				stringBuffer.append(mytask.imgall.get(j).zy_taskimg_url);
			}
			//发布任务包含图片组
			intent.putExtra("imageUrl", stringBuffer.toString());
		}
		// For any type other than "1" the intent also carries the submission: works set to "yes",
		// its detail, its comma-joined image URLs and its title.
		if (!type.equals("1"))
		{
			intent.putExtra("works", "yes");
			//投稿作品内容
			intent.putExtra("workDetail", mytask.zy_taskaccp_info.zy_taskaccp_detail);
			// With an empty submission image list, workImageUrl is sent as an empty string.
			StringBuffer stb = new StringBuffer();
			if (mytask.zy_taskaccp_info.zy_taskimg_url_data != null && mytask.zy_taskaccp_info.zy_taskimg_url_data.size() > 0)
			{
				stb.append(mytask.zy_taskaccp_info.zy_taskimg_url_data.get(0).zy_taskimg_url);
			}
			for (int j = 1; j < mytask.zy_taskaccp_info.zy_taskimg_url_data.size(); j++)
			{
				//投稿作品图片
				stb.append(",");
				stb.append(mytask.zy_taskaccp_info.zy_taskimg_url_data.get(j).zy_taskimg_url);
			}
			intent.putExtra("workImageUrl", stb.toString());
			//作品标题
			intent.putExtra("workTitle", mytask.zy_taskaccp_info.zy_taskaccp_title);
		}
		//是否收藏
		intent.putExtra("collection", mytask.zy_task_collection);
		//任务id
		intent.putExtra("taskid", mytask.zy_task_id);
		//用户id
		intent.putExtra("releaseid", mytask.userinfo.pt_customer_id);
		//任务投稿时间
		intent.putExtra("ctime", mytask.zy_taskaccp_info.zy_taskaccp_ctime);
		startActivity(intent);
	}
	/**
	 * Unlike startPartTaskDetail, the publisher avatar, name and releaseid come from the signed-in
	 * user. It also adds type and current, and sends no submission extras.
	 */
	private void startMyTaskDetail(PloyMyTask.Mytask mytask, Class<?> $className)
	{
		intent = new Intent(this, $className);
		//任务发布者头像
		intent.putExtra("header", user.getAvatar());
		//任务标题
		intent.putExtra("title", mytask.zy_task_title);
		//发布者名字
		intent.putExtra("name", user.getName());
		//任务内容
		intent.putExtra("connet", mytask.zy_task_center);
		//赏金
		intent.putExtra("price", mytask.zy_task_price);
		//任务所在地域
		if (mytask.city != null && mytask.city.size() > 0)
		{
			intent.putExtra("city", mytask.city.get(0));
		}
		intent.putExtra("type", type);
		intent.putExtra("current", mytask.current);
		if (mytask.province != null && mytask.province.size() > 0)
		{
			intent.putExtra("province", mytask.province.get(0));
		}
		//投稿人数
		intent.putExtra("alresum", mytask.alresum);
		//中选人数
		intent.putExtra("number", mytask.zy_task_number);
		//任务截止日期
		intent.putExtra("time", mytask.zy_task_dateofcomp);
		if (mytask.imgall != null && mytask.imgall.size() > 0)
		{
			StringBuffer stringBuffer = new StringBuffer(mytask.imgall.get(0).zy_taskimg_url);
			for (int j = 1; j < mytask.imgall.size(); j++)
			{
				stringBuffer.append(",");
				stringBuffer.append(mytask.imgall.get(j).zy_taskimg_url);
			}
			//发布任务包含图片组
			intent.putExtra("imageUrl", stringBuffer.toString());
		}
		//是否收藏
		intent.putExtra("collection", mytask.zy_task_collection);
		//任务id
		intent.putExtra("taskid", mytask.zy_task_id);
		//用户id
		intent.putExtra("releaseid", user.getToken());
		startActivity(intent);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		if (needsRefresh)
		{
			loadTasks();
		}
		needsRefresh = false;
	}
	private void loadTasks()
	{
		// With no signed-in user the login screen replaces this one and no request is sent.
		if (user == null)
		{
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
		else
		{
			// Shows a fresh dialog before each request and stores it where onDestroy will dismiss
			// it.
			loadingDialog = UiHelper.createLoadingDialog(this, "登录中..");
			loadingDialog.show();
			// A part other than "1" or "2" sends no request.
			if (part.trim().equals("1"))
			{
				//请求发布任务列表
				com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
				params.addBodyParameter("uid", user.getToken());
				params.addBodyParameter("type", type);
				HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.myRelTaskUrl, params, new MyTaskResponseCallback(this));
			}
			else if (part.trim().equals("2"))
			{
				//请求参与任务列表
				com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
				params.addBodyParameter("uid", user.getToken());
				params.addBodyParameter("type", type);
				HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.myTaskListUrl, params, new PartTaskResponseCallback(this));
			}
		}
	}
}
