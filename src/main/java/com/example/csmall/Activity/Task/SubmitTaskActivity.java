/*
 * Builds and sends a task submission made of a title, a detail text, a contact name, phone and QQ,
 * and one to four photos. Photos come from the camera or a photo chooser through onActivityResult
 * into selectedBitmaps, which is shown in four slots where the tag "photo" marks a filled slot.
 * Each contact field switches between a display text and an edit box; the tag "0" marks an open
 * edit box, and a touch-down outside the focused EditText closes the open boxes and copies their
 * text into the display. submitTask validates the form and then either uploads the image at
 * uploadIndex or, once uploadIndex reaches the list size, posts the task fields along with
 * imageIds. Each network request gets a callback built with this activity.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ImageFileUtil;
import com.example.csmall.model.User;
import com.example.csmall.toolers.ImageLoader2;
import com.example.csmall.toolers.LoadingDialogHelper;
import com.example.csmall.toolers.PhotoPickerDialog;
import com.example.csmall.toolers.PhotoPickerListener;
import com.example.csmall.toolers.choosephoto.ChoosePhotoActivity;
import com.example.csmall.ui.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交任务类
 * 
 */
public class SubmitTaskActivity extends BaseActivity implements OnClickListener,
		PhotoPickerListener {

	private TextView titleText;
	private ImageView backButton;
	//联系人
	TextView nameText;
	//电话、qq
	TextView phoneText, qqText;
	//布局
	private LinearLayout qqTextLayout, nameTextLayout, phoneTextLayout;
	// 提交按钮
	private Button submitButton;

	// 照片显示视图和移除照片按钮
	private ImageView removePhoto1Button, removePhoto2Button, removePhoto3Button,
			removePhoto4Button;
	/**
	 * Slot n shows selectedBitmaps.get(n - 1); the slot right after the last filled one stays
	 * visible with a placeholder and acts as the add button.
	 */
	private ImageView photoView1, photoView2, photoView3, photoView4;
	/**
	 * Kept as a field so onPickerItemSelected can dismiss the dialog that raised the event.
	 */
	private PhotoPickerDialog pickerDialog;
	/**
	 * File name under the ygbh folder on external storage where the camera writes;
	 * onActivityResult rebuilds the same path for request code 1.
	 */
	private String tempPhotoName;
	private Intent intent;
	private BitmapFactory.Options decodeOptions;

	// 用于发送网络请求
	private com.lidroid.xutils.HttpUtils httpClient;
	// 请求参数
	private RequestParams requestParams;

	// 返回的decorView
	private View decorView;

	/**
	 * Read from the "accpid" extra and sent back unchanged as "accpid" with the task; it is null
	 * when the extra is absent.
	 */
	private String accountPid;

	// 字节缓冲
	private ByteArrayOutputStream imageBuffer = new ByteArrayOutputStream();
	// 存储所有已选择的图片
	private List<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
	/**
	 * Same limit as the four slots and the literal 4 used for the chooser limit.
	 */
	private final int maxPhotos = 4;
	/**
	 * Its content is sent as "imgarrl" only when it is not empty.
	 */
	StringBuffer imageIds = new StringBuffer();
	/**
	 * Index in selectedBitmaps of the next image to upload; submitTask posts the task itself only
	 * once this is not less than the list size.
	 */
	int uploadIndex = 0;

	// 标题、详情输入框
	private EditText detailEdit, titleEdit;
	// 联系人、电话、qq输入框
	EditText nameEdit, phoneEdit, qqEdit;
	//布局
	LinearLayout nameHintLayout, phoneHintLayout, qqHintLayout;
	RelativeLayout qqEditLayout, phoneEditLayout, nameEditLayout;
	
	/**
	 * The three contact edit boxes that dispatchTouchEvent scans for the open tag "0".
	 */
	private List<EditText> editTexts = new ArrayList<EditText>();
	
	private final int selectedIndex = 0;

	/**
	 * Null means no logged-in user; submitTask checks this again before sending anything.
	 */
	private User.data user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_task_main);

		// With no user the login screen is opened and this screen is closed.
		user = ((MyApplication) getApplication()).getUserData();
		if (user == null) {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		accountPid = getIntent().getStringExtra("accpid");
		
		// bindViews has to run first because loadIntentExtras writes into detailEdit and
		// titleEdit.
		bindViews();
		loadIntentExtras();
		// 初始化网络访问并设置图片缩放大小
		httpClient = new com.lidroid.xutils.HttpUtils();
		decodeOptions = new BitmapFactory.Options();
		// Decoding with a sample size of 4 keeps one pixel in four along each side, so a 4000x3000
		// image decodes to 1000x750.
		decodeOptions.inSampleSize = 4;
	}

	// 删除照片后将后面的照片前移，并隐藏多余的位置
	private void refreshPhotoSlot(int index) {
		// Called after a removal, with index equal to the new list size, which must be 1 to 3, or
		// fromView stays null. It shows the last image in slot index and turns slot index+1 back
		// into the empty add slot, hiding its remove button and the slot after it. Example: with
		// three photos, removing the first leaves two; the caller sets slot 1 and calls
		// refreshPhotoSlot(2), so slot 2 shows list[1], slot 3 becomes the placeholder and slot 4
		// is hidden.
		ImageView fromView = null, toView = null;
		ImageView removeBtn = null, emptyView = null;
		switch (index) {
		case 1:
			fromView = photoView1;
			toView = photoView2;
			removeBtn = removePhoto2Button;
			emptyView = photoView3;
			break;
		case 2:
			fromView = photoView2;
			toView = photoView3;
			removeBtn = removePhoto3Button;
			emptyView = photoView4;
			break;
		case 3:
			fromView = photoView3;
			toView = photoView4;
			removeBtn = removePhoto4Button;
			emptyView = null;
			break;
		}
		fromView.setImageBitmap(selectedBitmaps.get(index - 1));
		toView.setImageResource(R.drawable.shouyebiaoti);
		removeBtn.setVisibility(View.INVISIBLE);
		toView.setTag("");
		if (emptyView != null) {
			emptyView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Callers request focus on the view first; flags 0 ask for the keyboard with no extra options.
	 */
	private void showKeyboard(View view){
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
	    inputMethodManager.showSoftInput(view, 0);
	}

	// 设置待发布任务的标题、详细信息
	private void loadIntentExtras() {
		// The detail comes from "zy_task_center" and the title from "zy_task_title"; a missing or
		// empty extra leaves the layout's own text in place.
		String taskInfo = getIntent().getStringExtra("zy_task_center");
		String taskTitle = getIntent().getStringExtra("zy_task_title");
		if (taskInfo != null && !TextUtils.isEmpty(taskInfo)) {
			detailEdit.setText(taskInfo);
		}
		if (taskTitle != null && !TextUtils.isEmpty(taskTitle)) {
			titleEdit.setText(taskTitle);
		}
	}

	// 视图绑定 与 事件挂钩
	private void bindViews() {
		detailEdit = (EditText) findViewById(R.id.addtask_edit);
		titleEdit = (EditText) findViewById(R.id.addtask_edittop);
		
		nameText =  (TextView) findViewById(R.id.submit_tname);
		phoneText =  (TextView) findViewById(R.id.submit_ttel);
		qqText =  (TextView) findViewById(R.id.submit_tqq);
		
		qqTextLayout = (LinearLayout) findViewById(R.id.submit_tqq_layout);
		nameTextLayout = (LinearLayout) findViewById(R.id.submit_tname_layout);
		phoneTextLayout = (LinearLayout) findViewById(R.id.submit_ttel_layout);

		// 导航条标题、返回按钮和提交按钮
		titleText = (TextView) findViewById(R.id.parent_tv_text);
		backButton = (ImageView) findViewById(R.id.parent_iv_left);
		submitButton = (Button) findViewById(R.id.addtask_btn);
		titleText.setText("任务提交");
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.intask_1);

		// 照片显示
		removePhoto2Button = (ImageView) findViewById(R.id.addtask_img2);
		// Remove buttons use the addtask_img ids and photo slots use the addtask_iv ids; onClick
		// tells them apart by these ids.
		removePhoto1Button = (ImageView) findViewById(R.id.addtask_img);
		removePhoto3Button = (ImageView) findViewById(R.id.addtask_img3);
		removePhoto4Button = (ImageView) findViewById(R.id.addtask_img4);

		photoView4 = (ImageView) findViewById(R.id.addtask_iv4);
		photoView1 = (ImageView) findViewById(R.id.addtask_iv);
		photoView2 = (ImageView) findViewById(R.id.addtask_iv2);
		photoView3 = (ImageView) findViewById(R.id.addtask_iv3);
		
		//联系人、电话、QQ
		nameHintLayout = (LinearLayout) findViewById(R.id.addtask_cuxiaosx_put1);
		phoneHintLayout = (LinearLayout) findViewById(R.id.addtask_cuxiaosx_put2);
		qqHintLayout = (LinearLayout) findViewById(R.id.addtask_cuxiaosx_put3);
		
		nameEdit = (EditText) findViewById(R.id.addtask_put1);
		phoneEdit = (EditText) findViewById(R.id.addtask_put2);
		qqEdit = (EditText) findViewById(R.id.addtask_put3);
		
		qqEditLayout = (RelativeLayout) findViewById(R.id.submit_put3_editlayout);
		phoneEditLayout = (RelativeLayout) findViewById(R.id.submit_put2_editlayout);
		nameEditLayout = (RelativeLayout) findViewById(R.id.submit_put1_editlayout);

		// 照片和移除按钮
		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		photoView4.setOnClickListener(this);
		removePhoto2Button.setOnClickListener(this);
		removePhoto1Button.setOnClickListener(this);
		removePhoto3Button.setOnClickListener(this);
		removePhoto4Button.setOnClickListener(this);
		
		//电话、qq、联系人
		qqTextLayout.setOnClickListener(this);
		nameTextLayout.setOnClickListener(this);
		phoneTextLayout.setOnClickListener(this);

		// 导航条返回、提交任务
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// dispatchTouchEvent picks each field by its id, so the order of this list does not change
		// the result.
		editTexts.add(nameEdit);
		editTexts.add(phoneEdit);
		editTexts.add(qqEdit);
		
		// 输入框按下回车键事件
		nameEdit.setOnEditorActionListener(new SubmitFirstEditorListener(this));
		
		phoneEdit.setOnEditorActionListener(new SubmitSecondEditorListener(this));
		
		qqEdit.setOnEditorActionListener(new SubmitThirdEditorListener(this));
	}

	@Override
	protected void onPause() {
		// Clears the static dialog instance held by LoadingDialogHelper each time this screen
		// pauses, before the framework's own pause handling.
		LoadingDialogHelper.instance = null;
		super.onPause();
	}

	// 显示拍照或选择照片界面，最多选择4张
	private void showPickerDialog() {
		// A new dialog is built on each call and anchored to the bottom of the screen.
		pickerDialog = new PhotoPickerDialog(this,
				R.style.PhotoPickerDialogStyle, this);
		Window window = pickerDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.PhotoPickerDialogStyle);
		pickerDialog.show();

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// The width is set after show() so it applies to the window that now exists; it matches
		// the display width so the dialog spans the screen.
		WindowManager.LayoutParams lp = pickerDialog.getWindow()
				.getAttributes();
		lp.width = display.getWidth();
		pickerDialog.getWindow().setAttributes(lp);
	}

	// 显示等待Dialog，上传当前照片；照片都已上传时提交任务详情
	final void submitTask() {
		if (user == null) {
			Toast.makeText(getApplicationContext(), "请登陆之后再提交任务",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The title and detail must be non-blank after trimming, and at least one photo must be
		// selected. Each contact passes when either its display text is not empty or its edit box
		// is non-blank after trimming; for example, an empty nameText with "  " in nameEdit fails.
		if (titleEdit.getText() == null || titleEdit.getText().toString()
				.trim().equals("")
				|| detailEdit.getText() == null
				|| detailEdit.getText().toString().trim().equals("")
				|| selectedBitmaps.size() <= 0
				|| !((nameText.getText() != null && !nameText.getText()
						.toString().equals("")) || (nameEdit
						.getText() != null && !nameEdit.getText().toString().trim().equals("")))
				|| !((phoneText.getText() != null && !phoneText.getText()
						.toString().equals("")) || (phoneEdit
						.getText() != null && !phoneEdit.getText().toString().trim().equals("")))
				|| !((qqText.getText() != null && !qqText.getText()
						.toString().equals("")) || (qqEdit
						.getText() != null && !qqEdit.getText().toString().trim().equals("")))) {
			Toast.makeText(getApplicationContext(), "任务内容没有填写完整",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The loading dialog is shown on every call, so it is shown again for each upload step.
		LoadingDialogHelper.create(SubmitTaskActivity.this).show();
		// Sends only one image per call: the bitmap is written to a file and posted as "image",
		// with the user token as "appid".
		if (uploadIndex < selectedBitmaps.size()) {
			requestParams = new RequestParams();
			File file = ImageFileUtil
					.bitmapToFile(selectedBitmaps.get(uploadIndex));
			requestParams.addBodyParameter("image", file);
			requestParams.addBodyParameter("appid", user.getToken());
			httpClient.send(HttpRequest.HttpMethod.POST,
					ApiUrls.uploadImageFileUrl, requestParams,
					new SubmitUploadCallback(this));
			
		} else {
			requestParams = new RequestParams();
			requestParams.addBodyParameter("detail", detailEdit.getText()
					.toString().trim());
			requestParams.addBodyParameter("title", titleEdit.getText().toString()
					.trim());
			// For each contact, the display text is used when it is non-blank after trimming;
			// otherwise the edit box text is sent.
			if(phoneText.getText() != null && !phoneText.getText().toString().trim().equals("")){
				requestParams.addBodyParameter("tel", phoneText.getText().toString().trim());
			}else {
				requestParams.addBodyParameter("tel", phoneEdit.getText().toString().trim());
			}
			
			if(nameText.getText() != null && !nameText.getText().toString().trim().equals("")){
				requestParams.addBodyParameter("name", nameText.getText().toString().trim());
			}else {
				requestParams.addBodyParameter("name", nameEdit.getText().toString().trim());
			}
			
			if(qqText.getText() != null && !qqText.getText().toString().trim().equals("")){
				requestParams.addBodyParameter("qq", qqText.getText().toString().trim());
			}else {
				requestParams.addBodyParameter("qq", qqEdit.getText().toString().trim());
			}
			
			// The same token goes out as "uid" here and as "appid" on image uploads.
			requestParams.addBodyParameter("uid", user.getToken());
			requestParams.addBodyParameter("accpid", accountPid);
			// 附带已上传的图片
			if (!imageIds.toString().equals("")) {
				requestParams.addBodyParameter("imgarrl", imageIds.toString());
			}
			httpClient.send(HttpRequest.HttpMethod.POST,
					ApiUrls.completeTaskUrl, requestParams,
					new SubmitTaskCallback(this));
		}
	}

	// 收缩键盘，让焦点隐藏
	final void hideKeyboard() {
		// peekDecorView gives null before the window's decor exists, so the keyboard is hidden
		// only when there is a window token.
		decorView = getWindow().peekDecorView();
		if (decorView != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					decorView.getWindowToken(), 0);
		}
	}

	// 处理选择相片的回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the photo chooser and 1 is the camera, as started in
		// onPickerItemSelected; any result other than RESULT_OK changes nothing.
		Bitmap bitmap = null; // 下面过程会生成bitmap
		if (resultCode == RESULT_OK) { // pick 图片成功返回
			String imagePath = "";
			if (requestCode == 0) { // 挑选本地图片
				if (data != null && data.getExtras() != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> paths = (ArrayList<String>) data
							.getExtras().getSerializable("paths");
					// A path that fails to load is skipped, so no slot holds a null image and the
					// rest keep the order of the returned paths.
					for (int i = 0; i < paths.size(); i++) {
						try {
							bitmap = ImageLoader2.loadBitmap(
									paths.get(i), this);
						} catch (IOException e) {
							e.printStackTrace();
							bitmap = null;
						}
						if (bitmap == null) {
							continue;
						}
						selectedBitmaps.add(bitmap);
						// The new list size picks the slot: size n fills slot n, shows its remove
						// button, tags it "photo" and reveals slot n+1 as the next add slot. A
						// size above 4 matches no case, so that bitmap stays in the list without
						// being shown.
						switch (selectedBitmaps.size()) {
						case 1:
							photoView1.setImageBitmap(bitmap);
							photoView2.setVisibility(View.VISIBLE);
							removePhoto1Button.setVisibility(View.VISIBLE);
							photoView1.setTag("photo");
							break;
						case 2:
							photoView2.setImageBitmap(bitmap);
							photoView3.setVisibility(View.VISIBLE);
							removePhoto2Button.setVisibility(View.VISIBLE);
							photoView2.setTag("photo");
							break;
						case 3:
							photoView3.setImageBitmap(bitmap);
							photoView4.setVisibility(View.VISIBLE);
							removePhoto3Button.setVisibility(View.VISIBLE);
							photoView3.setTag("photo");
							break;
						case 4:
							photoView4.setImageBitmap(bitmap);
							removePhoto4Button.setVisibility(View.VISIBLE);
							photoView4.setTag("photo");
							break;
						}
					}
				}
			} else if (requestCode == 1) { // 拍照
				// 得到图片的路径 bitmap
				imagePath = Environment.getExternalStorageDirectory() + "/ygbh/" + tempPhotoName;
				try {
					bitmap = ImageLoader2
							.loadBitmap(imagePath, this);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A capture that cannot be loaded leaves the list and the slots unchanged.
				if (bitmap == null) {
					return;
				}

				selectedBitmaps.add(bitmap);
				switch (selectedBitmaps.size()) {
				case 1:
					photoView1.setImageBitmap(bitmap);
					photoView2.setVisibility(View.VISIBLE);
					removePhoto1Button.setVisibility(View.VISIBLE);
					photoView1.setTag("photo");
					break;
				case 2:
					photoView2.setImageBitmap(bitmap);
					photoView3.setVisibility(View.VISIBLE);
					removePhoto2Button.setVisibility(View.VISIBLE);
					photoView2.setTag("photo");
					break;
				case 3:
					photoView3.setImageBitmap(bitmap);
					photoView4.setVisibility(View.VISIBLE);
					removePhoto3Button.setVisibility(View.VISIBLE);
					photoView3.setTag("photo");
					break;
				case 4:
					photoView4.setImageBitmap(bitmap);
					removePhoto4Button.setVisibility(View.VISIBLE);
					photoView4.setTag("photo");
					break;
				}
			}
		}
	}

	// 处理添加/移除照片、编辑联系方式、返回和提交的点击
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parent_iv_left:
			finish();
			break;
		case R.id.addtask_btn:
			// The form is submitted before the keyboard is hidden.
			submitTask();
			hideKeyboard();
			break;
		case R.id.addtask_img:
			// Example: with two photos, remove(0) leaves one, and refreshPhotoSlot(1) moves the
			// old second photo into slot 1 and makes slot 2 the empty add slot. With one photo the
			// list becomes empty, slot 1 goes back to the placeholder and slot 2 is hidden.
			if (selectedBitmaps.size() > 1) {
				selectedBitmaps.remove(0);
				switch (selectedBitmaps.size()) {
				case 1: refreshPhotoSlot(1); break;
				case 2: photoView1.setImageBitmap(selectedBitmaps.get(0)); 
						refreshPhotoSlot(2); break;
				case 3: photoView1.setImageBitmap(selectedBitmaps.get(0)); 
						photoView2.setImageBitmap(selectedBitmaps.get(1)); 
						refreshPhotoSlot(3); break;
				}
			} else {
				selectedBitmaps.remove(0);
				photoView1.setImageResource(R.drawable.shouyebiaoti);
				photoView2.setVisibility(View.INVISIBLE);
				removePhoto1Button.setVisibility(View.INVISIBLE);
				photoView1.setTag("");
			}
			break;
		case R.id.addtask_img2:
			// With three or four photos the later photos shift left by one; with exactly two, slot
			// 2 is emptied and slot 3 is hidden.
			if (selectedBitmaps.size() > 2) {
				selectedBitmaps.remove(1);
				switch (selectedBitmaps.size()) {
				case 2:refreshPhotoSlot(2); break;
				case 3:photoView2.setImageBitmap(selectedBitmaps.get(1)); 
					   refreshPhotoSlot(3); break;
				}
			} else {
				selectedBitmaps.remove(1);
				photoView2.setImageResource(R.drawable.shouyebiaoti);
				removePhoto2Button.setVisibility(View.INVISIBLE);
				photoView3.setVisibility(View.INVISIBLE);
				photoView2.setTag("");
			}
			break;
		case R.id.addtask_img3:
			// With four photos the fourth moves into slot 3; with three, slot 3 is emptied and
			// slot 4 is hidden.
			if (selectedBitmaps.size() > 3) {
				selectedBitmaps.remove(2);
				switch (selectedBitmaps.size()) {
				case 3:refreshPhotoSlot(3); break;
				}
			} else {
				selectedBitmaps.remove(2);
				photoView3.setImageResource(R.drawable.shouyebiaoti);
				removePhoto3Button.setVisibility(View.INVISIBLE);
				photoView3.setTag("");
				photoView4.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.addtask_img4:
			// Slot 4 is the last one, so nothing needs shifting; the slot itself stays visible as
			// the add slot.
			selectedBitmaps.remove(3);
			photoView4.setTag("");
			removePhoto4Button.setVisibility(View.INVISIBLE);
			photoView4.setImageResource(R.drawable.shouyebiaoti);
			break;
		case R.id.addtask_iv:
			// A slot tagged "photo" ignores the click; only an empty slot opens the picker.
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
			} else {
				showPickerDialog();
			}
			break;
		case R.id.addtask_iv2:
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
			} else {
				showPickerDialog();
			}
			break;
		case R.id.addtask_iv3:
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
			} else {
				showPickerDialog();
			}
			break;
		case R.id.addtask_iv4:
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
			} else {
				showPickerDialog();
			}
			break;
			
		//点击联系人文本
		case R.id.submit_tname_layout:
			// Swaps the name display for its edit box, focuses it and shows the keyboard; the tag
			// "0" lets dispatchTouchEvent close it on a later outside touch.
			nameHintLayout.setVisibility(View.GONE);
			nameEditLayout.setVisibility(View.VISIBLE);
			
			nameEdit.setFocusable(true);//获取焦点 
			nameEdit.setFocusableInTouchMode(true);//获取光标
			nameEdit.requestFocus();
			showKeyboard(nameEdit);
			
			nameEdit.setTag("0");
			break;
			
		//点击电话文本
		case R.id.submit_ttel_layout:
			phoneHintLayout.setVisibility(View.GONE);
			phoneEditLayout.setVisibility(View.VISIBLE);
			
			phoneEdit.setFocusable(true);
			phoneEdit.setFocusableInTouchMode(true);
			phoneEdit.requestFocus();
			showKeyboard(phoneEdit);
			
			phoneEdit.setTag("0");
			break;
			
		//点击qq文本
		case R.id.submit_tqq_layout:
			qqHintLayout.setVisibility(View.GONE);
			qqEditLayout.setVisibility(View.VISIBLE);
			
			qqEdit.setFocusable(true);
			qqEdit.setFocusableInTouchMode(true);
			qqEdit.requestFocus();
			showKeyboard(qqEdit);
			
			qqEdit.setTag("0");
			break;

		}
	}

	// 处理相片拍照或选照片的回调
	@Override
	public void onPickerItemSelected(Object position) {
		// The position is compared with boxed Integers: 1 opens the camera, 2 opens the chooser
		// and 3 only closes the dialog.
		if (position.equals(1)) {
			// 拍照
			// 调用照相机
			tempPhotoName = "temp.jpg";
			// A fixed file name means each capture overwrites the previous file; earlier shots are
			// already held as bitmaps.
			intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The camera writes into this folder but does not make it.
			new File(Environment.getExternalStorageDirectory(), "ygbh").mkdirs();
			Uri uri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory().toString()
					+ "/ygbh", tempPhotoName));
			// 写入时候的文件路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			this.startActivityForResult(intent, 1);

			pickerDialog.dismiss();
		}
		if (position.equals(2)) {
			// 从手机选择照片
			intent = new Intent(this, ChoosePhotoActivity.class);
			
			// The chooser may return only as many photos as there are free slots; with one
			// selected the limit is 3.
			intent.putExtra("limit", 4 - selectedBitmaps.size());
			this.startActivityForResult(intent, 0); // 在ChoosePhotoActivity中会返回一个paths
			pickerDialog.dismiss();
		}
		if (position.equals(3)) {
			pickerDialog.dismiss();
		}
	}
	
	//判断点击事件
	public boolean isTouchOutside(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside its bounds in window
        // coordinates. The comparisons are strict, so a touch exactly on an edge counts as
        // outside; for a field with left 100 and width 200, x = 100 is outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a touch-down can close the keyboard and the open contact boxes.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
            if (isTouchOutside(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                                     INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                
                //处理联系人、电话、QQ输入框
                for (int i = 0; i < editTexts.size(); i++) {
            		// An open box with non-blank trimmed text copies it into its display text;
            		// blank input leaves the previous display text. The box is then hidden,
            		// cleared and tagged "1".
            		if(editTexts.get(i).getTag() != null && editTexts.get(i).getTag().equals("0")){
            			switch(editTexts.get(i).getId()){
            				//联系人输入框
            				case R.id.addtask_put1:
            					if(!nameEdit.getText().toString().trim().equals("")){
            						nameText.setText(nameEdit.getText().toString().trim());
            					}
            					nameEditLayout.setVisibility(View.GONE);
            					nameHintLayout.setVisibility(View.VISIBLE);
            					
            					nameEdit.setText("");
            					nameEdit.setTag("1");
            					
            					break;
            					
            				//电话输入框
            				case R.id.addtask_put2:
            					if(!phoneEdit.getText().toString().trim().equals("")){
            						phoneText.setText(phoneEdit.getText().toString().trim());
            					}
            					phoneEditLayout.setVisibility(View.GONE);
            					phoneHintLayout.setVisibility(View.VISIBLE);
            					
            					phoneEdit.setText("");
            					phoneEdit.setTag("1");
            					
            					break;
            					
            				//qq输入框
            				case R.id.addtask_put3:
            					if(!qqEdit.getText().toString().trim().equals("")){
            						qqText.setText(qqEdit.getText().toString().trim());
            					}
            					qqEditLayout.setVisibility(View.GONE);
            					qqHintLayout.setVisibility(View.VISIBLE);

            					qqEdit.setText("");
            					qqEdit.setTag("1");
            					
            					break;
            			}
            		}
            	}
                
            }
			
			// The down event still goes through the normal dispatch, so the touched view receives
			// it after the boxes close.
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}
	
	/**
	 * Built when the activity is created, holding a reference to this activity.
	 */
	Handler handler = new SubmitTaskMessageHandler(this);
}
