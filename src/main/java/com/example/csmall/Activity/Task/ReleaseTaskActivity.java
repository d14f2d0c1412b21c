/*
 * Collects a task's title, detail, area, price, head count, valid days and up to four photos, then
 * posts them to the server. The price, number and valid-day rows each switch between a display
 * text and an inline editor: onClick opens an editor and tags its input "0", and
 * dispatchTouchEvent, on a touch outside the focused edit text, copies the value into the display
 * text with a prefix or suffix and tags the input "1". Camera and picker results reach
 * onActivityResult, which appends to the photos list that mirrors the four image slots, and delete
 * buttons shift later bitmaps forward through refreshPhotoSlot. submitTask uploads one photo per
 * call while uploadIndex is below the list size, and otherwise posts the form with imageIds to
 * ApiUrls.insTaskUrl, adding taskid when the activity was opened with that extra, which also
 * prefills the form.
 */
package com.example.csmall.Activity.Task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ImageFileUtil;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.PathUtil;
import com.example.csmall.model.User;
import com.example.csmall.toolers.BottomDialog;
import com.example.csmall.toolers.BottomPickerDialog;
import com.example.csmall.toolers.DialogItemListener;
import com.example.csmall.toolers.ImageLoader2;
import com.example.csmall.toolers.choosephoto.ChoosePhotoActivity;
import com.example.csmall.ui.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every row, photo slot, delete button and header button, and
 * as the DialogItemListener of both the city and the photo dialog, so onDialogSelect tells their
 * values apart by type.
 */
public class ReleaseTaskActivity extends BaseActivity implements OnClickListener, DialogItemListener {

	private ImageView photoView1, photoView2, photoView3, photoView4, backButton;
	private ImageView deletePhotoButton1, deletePhotoButton2, deletePhotoButton3, deletePhotoButton4;
	private ByteArrayOutputStream imageBuffer = new ByteArrayOutputStream();
	/**
	 * Bitmaps in slot order: index 0 shows in photoView1 and so on. The size decides which slot
	 * the next image fills and how many more the picker may return.
	 */
	private List<Bitmap> photos = new ArrayList<Bitmap>();
	private final int initialFocus = 0;
	private EditText titleInput, detailInput;
	private LinearLayout titleRow, cityRow, priceRow, numberRow, validDayRow;
	private TextView locationView, publishButton, titleView;
	TextView priceView;
	/*input取值范围价格*/
	EditText priceInput;
	/*display 显示最终值*/
	LinearLayout priceDisplay;
	/*容器 用于点击后显示输入框 和隐藏 最终显示值 的区域*/
	RelativeLayout priceEditorLayout;
	/*人数*/
	TextView numberView;
	EditText numberInput;
	LinearLayout numberDisplay;
	RelativeLayout numberEditorLayout;
	
	/*有效天数*/
	TextView validDayView;
	LinearLayout validDayDisplay;
	EditText validDayInput;
	RelativeLayout validDayEditorLayout;
	
	private com.lidroid.xutils.HttpUtils httpClient;
	private Intent intent;
	private File photoFile;
	/**
	 * Sent as the imgarrl field only when not empty; submitTask reads it but does not append to
	 * it.
	 */
	StringBuffer imageIds = new StringBuffer();
	private com.lidroid.xutils.http.RequestParams requestParams;
	private BottomDialog cityDialog;
	private BottomPickerDialog photoDialog;
	/**
	 * Province at index 0 and, at index 1, a city or the marker that makes submitTask send the
	 * province alone. It is split from the city dialog's comma-separated value or built from
	 * intent extras.
	 */
	private String[] areaParts;
	private User.data user;
	/*发布任务的图片的最大个数*/
	private final int maxPhotos = 4;
	
	/*编辑数据输入框的存储区域*/
	private List<EditText> inputs = new ArrayList<EditText>();
	/**
	 * Set in onCreate to sample at a quarter of each side, which is a sixteenth of the pixels.
	 */
	private BitmapFactory.Options decodeOptions;
	
	/**
	 * Index of the next photo to upload; submitTask posts the form only once this reaches
	 * photos.size(), so with no photos the form goes out on the first call.
	 */
	int uploadIndex = 0;
	Handler handler = new ReleaseTaskMessageHandler(this);
	Dialog loadingDialog = null;
	/**
	 * Each call that passes the checks makes exactly one request, either one photo upload or the
	 * form post. It needs a logged-in user, a non-blank title and detail, and a valid-day value in
	 * either the display text or its editor; a failed check only shows a toast and sends nothing.
	 */
	final void submitTask() {
		if (user == null) {
			Toast.makeText(getApplicationContext(), "\u8bf7\u767b\u9646\u4e4b\u540e\u518d\u53d1\u5e03\u4efb\u52a1", Toast.LENGTH_SHORT).show();
			return;
		} else if (titleInput.getText() == null || titleInput.getText().toString().trim().equals("") ||
				   detailInput.getText() == null || detailInput.getText().toString().trim().equals("") ||
				   ((validDayView.getText() == null || validDayView.getText().toString().trim().equals("")) && (validDayInput.getText() == null || validDayInput.getText().toString().trim().equals("")))) {
			Toast.makeText(getApplicationContext(), "\u6ca1\u6709\u586b\u5199\u5b8c\u6570\u636e", Toast.LENGTH_SHORT).show();
			return;
		}
		// A new dialog is made and stored on each call, and onDestroy dismisses whichever one this
		// field holds last.
		loadingDialog = UiHelper.createLoadingDialog(this, "\u6570\u636e\u52a0\u8f7d\u4e2d..");
		loadingDialog.show();
		if (uploadIndex < photos.size()) {
			requestParams = new com.lidroid.xutils.http.RequestParams();
			// The bitmap is written out to a file so that it can go into the request as a file
			// body part, with the user token beside it as appid.
			File imageFile = ImageFileUtil.bitmapToFile(photos.get(uploadIndex));
			requestParams.addBodyParameter("image", imageFile);
			requestParams.addBodyParameter("appid", user.getToken());
			httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.uploadImageFileUrl, requestParams, new ReleaseUploadCallback(this));
		} else {
			// Reached only when every photo has been counted by uploadIndex; the title and detail
			// are trimmed the same way the opening check trims them.
			requestParams = new com.lidroid.xutils.http.RequestParams();
			requestParams.addBodyParameter("title", titleInput.getText().toString().trim());
			requestParams.addBodyParameter("detail", detailInput.getText().toString().trim());
			// areaParts is set by the city dialog, or from the province and city extras of a task
			// being edited. Without either, the fixed fallback province is sent.
			if (areaParts != null && this.locationView.getText() != null && !this.locationView.getText().toString().trim().equals("")) {
				// With the marker at index 1 only the province is sent; for example, the dialog
				// value "P,C" sends province P and city C.
				if (areaParts[1].equals("\u4e0d\u9650")) {
					requestParams.addBodyParameter("province", areaParts[0]);
				} else {
					requestParams.addBodyParameter("province", areaParts[0]);
					requestParams.addBodyParameter("city", areaParts[1]);
				}
			} else {
				requestParams.addBodyParameter("province", "\u5168\u56fd");
			}
			
			if (this.numberView.getText() != null && !this.numberView.getText().toString().trim().equals("")) {
				// The display text is the count followed by the suffix added when the editor
				// closes, so part 0 of the split is the count, e.g. "5" plus suffix gives "5". The
				// untrimmed editor value is the fallback when the display text is empty.
				String number = this.numberView.getText().toString().trim().split("\u4eba")[0];
				requestParams.addBodyParameter("number", number);
			} else if (this.numberInput.getText() != null && !this.numberInput.getText().toString().equals("")) {
				requestParams.addBodyParameter("number", this.numberInput.getText().toString());
			}
			
			if (this.priceView.getText() != null && !this.priceView.getText().toString().trim().equals("")) {
				// The price display text starts with the prefix added on close, so the split
				// yields an empty part 0 and the amount at part 1, e.g. prefix plus "12" gives
				// "12".
				requestParams.addBodyParameter("price", this.priceView.getText().toString().trim().split("\uffe5")[1]);
			} else if (this.priceInput.getText() != null && !this.priceInput.getText().toString().trim().equals("")) {
				requestParams.addBodyParameter("price", this.priceInput.getText().toString().trim());
			} else {
				// When neither the display text nor the editor holds a price, 0 is sent, whereas
				// an empty number is simply left out.
				requestParams.addBodyParameter("price", "0");
			}
			
			if (this.validDayView.getText() != null && !this.validDayView.getText().toString().trim().equals("")) {
				// Same suffix stripping as the number. The opening check guarantees that one of
				// these two branches adds valid.
				String number = this.validDayView.getText().toString().trim().split("\u5929")[0];
				requestParams.addBodyParameter("valid", number);
			} else if (this.validDayInput.getText() != null && !this.validDayInput.getText().toString().equals("")) {
				String programDays = this.validDayInput.getText().toString().trim();
				requestParams.addBodyParameter("valid", programDays);
			}
			// The same token goes out as uid here and as appid on photo uploads.
			requestParams.addBodyParameter("uid", user.getToken());
			requestParams.addBodyParameter("type", "1");
			if (!imageIds.toString().equals("")) {
				requestParams.addBodyParameter("imgarrl", imageIds.toString());
			}
			String urls = "";
			// taskId comes only from the taskid extra; when present it is appended to the URL as a
			// query parameter with a leading &.
			if (this.taskId != null) {
				urls = "&taskid=" + taskId;
			}
			httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.insTaskUrl + urls, requestParams, new ReleaseSubmitCallback(this));
		}
	}
	
	/**
	 * Raw intent extras read by loadIntentExtras; after that only taskId is read, by submitTask.
	 */
	private String taskId, taskCenter, taskTitle, taskPrice, province, city, taskNumber;
	
	/**
	 * 加载跳转当前页面之后传入的参数
	 */
	private void loadIntentExtras() {
		// Runs after initViews because the prefill below writes into the views that it binds.
		// Nothing is prefilled unless the taskid extra is present.
		this.taskId  	 = getIntent().getStringExtra("taskid");
		this.taskCenter  = getIntent().getStringExtra("zy_task_center");
		this.taskTitle   = getIntent().getStringExtra("zy_task_title");
		this.taskPrice   = getIntent().getStringExtra("zy_task_price");
		this.province    = getIntent().getStringExtra("province");
		this.taskNumber  = getIntent().getStringExtra("zy_task_number");
		this.city        = getIntent().getStringExtra("city");
		if (this.taskId != null) {
			if (this.taskCenter != null) {
				this.detailInput.setText(this.taskCenter);
			}
			if (this.taskTitle != null) {
				this.titleInput.setText(taskTitle);
			}
			if (this.taskPrice != null) {
				// Uses the same prefix and suffix forms that submitTask strips, so prefilled price
				// and count are sent back as the bare values.
				this.priceView.setText("\uffe5" + this.taskPrice);
			}
			if (this.taskNumber != null) {
				this.numberView.setText(this.taskNumber + "\u4eba");
			}
			
			if (this.province != null) {
				this.locationView.setText(this.province);
				// A missing city becomes the marker, so submitTask sends only the province.
				areaParts = new String[] {this.province, this.city != null ? this.city : "\u4e0d\u9650"};
			}
			
			// When both are present this replaces the text set above with province and city
			// joined. A city without a province is shown, but areaParts stays null, so submitTask
			// sends the fixed fallback province.
			if (this.city != null) {
				if (this.province != null) {
					this.locationView.setText(this.province + this.city);
				} else {
					this.locationView.setText(this.city);
				}
			}
		}
	}
	
	/**
	 * Binds every view and listener. The three editors go into inputs in price, number, valid-day
	 * order, which dispatchTouchEvent walks, and each editor's IME action goes to its own listener
	 * class holding this activity.
	 */
	private void initViews() {
		titleInput = (EditText) findViewById(R.id.inputTitle);
		detailInput = (EditText) findViewById(R.id.inputDetail);
		titleRow = (LinearLayout) findViewById(R.id.row1);
		
		priceView = (TextView) findViewById(R.id.priceView);
		locationView = (TextView) findViewById(R.id.cityView);
		
		numberView = (TextView) findViewById(R.id.numberView);
		validDayView = (TextView) findViewById(R.id.validDayView);
		cityRow = (LinearLayout) findViewById(R.id.row3);
		
		validDayRow = (LinearLayout) findViewById(R.id.row6);
		priceRow = (LinearLayout) findViewById(R.id.row4);
		numberRow = (LinearLayout) findViewById(R.id.row5);
		
		publishButton = (TextView) findViewById(R.id.txtOpera);
		titleView = (TextView) findViewById(R.id.txtTitle);
		backButton = (ImageView) findViewById(R.id.backBtn);
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setText("\u53d1\u5e03");
		titleView.setText("\u53d1\u5e03\u4efb\u52a1");
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.c_back_default);
		
		deletePhotoButton2 = (ImageView) findViewById(R.id.deletePhoto2);
		deletePhotoButton1 = (ImageView) findViewById(R.id.deletePhoto1);
		deletePhotoButton3 = (ImageView) findViewById(R.id.deletePhoto3);
		deletePhotoButton4 = (ImageView) findViewById(R.id.deletePhoto4);
		
		photoView1 = (ImageView) findViewById(R.id.imgPhoto1);
		photoView2 = (ImageView) findViewById(R.id.imgPhoto2);
		photoView3 = (ImageView) findViewById(R.id.imgPhoto3);
		photoView4 = (ImageView) findViewById(R.id.imgPhoto4);
		
		priceDisplay = (LinearLayout) findViewById(R.id.priceDisplay);
		numberDisplay = (LinearLayout) findViewById(R.id.numberDisplay);
		validDayDisplay = (LinearLayout) findViewById(R.id.validDayDisplay);
		priceInput = (EditText) findViewById(R.id.priceInput);
		numberInput = (EditText) findViewById(R.id.numberInput);
		validDayInput = (EditText) findViewById(R.id.validDayInput);
		validDayEditorLayout = (RelativeLayout) findViewById(R.id.validDayContainer);
		numberEditorLayout = (RelativeLayout) findViewById(R.id.numberContainer);
		priceEditorLayout = (RelativeLayout) findViewById(R.id.priceContainer);
		
		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		photoView4.setOnClickListener(this);
		
		deletePhotoButton2.setOnClickListener(this);
		deletePhotoButton1.setOnClickListener(this);
		deletePhotoButton3.setOnClickListener(this);
		deletePhotoButton4.setOnClickListener(this);
		cityRow.setOnClickListener(this);
		validDayRow.setOnClickListener(this);
		priceRow.setOnClickListener(this);
		numberRow.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		
		inputs.add(priceInput);
		inputs.add(numberInput);
		inputs.add(validDayInput);
		
		priceInput.setOnEditorActionListener(new ReleasePriceEditorListener(this));
		numberInput.setOnEditorActionListener(new ReleasePeopleEditorListener(this));
		validDayInput.setOnEditorActionListener(new ReleaseDaysEditorListener(this));
	}
	
	/**
	 * Builds a new dialog on every call, anchors it at the bottom with the rising animation, shows
	 * it, then stretches its width to the display's. String values arriving in onDialogSelect are
	 * handled as its selection.
	 */
	final void showCityDialog() {
		cityDialog = new BottomDialog(this, R.style.Animation_Bottom_Rising, this);
		Window dialogWindow = cityDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
		cityDialog.show();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = cityDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		cityDialog.getWindow().setAttributes(lp);
	}
	
	/**
	 * Same setup for the photo source dialog; onDialogSelect handles its integer choices 1 to 3
	 * and dismisses it.
	 */
	private void showPhotoDialog() {
		
		photoDialog = new BottomPickerDialog(this, R.style.Animation_Bottom_Rising, this);
		Window dialogWindow = photoDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
		photoDialog.show();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		photoDialog.getWindow().setAttributes(lp);
	}
	
	/**
	 * Called right after requestFocus so that the keyboard targets the editor that has just been
	 * made visible.
	 */
	private void showKeyboard(View view) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(view, 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskpost);
		
		// Restores the camera output path so that a camera result arriving after the activity was
		// recreated can still be loaded.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		
		// With no stored user, login is started and this activity finishes, while the setup below
		// still runs for the closing instance.
		user = ((MyApplication) getApplication()).getUserData();
		if (user == null) {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		
		initViews();
		
		loadIntentExtras();
		
		httpClient = new com.lidroid.xutils.HttpUtils();
		
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inSampleSize = 4;
	}
	
	private View decorView;
	/**
	 * hideKeyboard隐藏键盘方法
	 */
	final void hideKeyboard() {
	    // peekDecorView returns null before the window has a decor view, so the keyboard is hidden
	    // only when a window token is available.
	    decorView = getWindow().peekDecorView();
	    if (decorView != null) {
	        InputMethodManager inputmanger = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
	    }
	}
	
	/**
	 * The checks are separate ifs: Integer 1 starts the camera writing to a fresh photoFile, 2
	 * opens the picker limited to the free slots, 3 only closes the photo dialog, and a String is
	 * a "province,city" pair from the city dialog.
	 */
	@Override
	public void onDialogSelect(Object value) {
		
		if (value.equals(1)) {
			// Request code 1 routes the result to the camera branch of onActivityResult, which
			// reads photoFile rather than the returned Intent.
			intent = new Intent("android.media.action.IMAGE_CAPTURE");
			photoFile = new File(PathUtil.getNewImagePath());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			
			startActivityForResult(intent, 1);
			photoDialog.dismiss();
		}
		
		if (value.equals(2)) {
			intent = new Intent(this, ChoosePhotoActivity.class);
			// The limit is the number of empty slots: with three photos held, the picker may
			// return one more.
			intent.putExtra("limit", maxPhotos - photos.size()); /*还剩下几次choose的机会*/
			startActivityForResult(intent, 0);
			photoDialog.dismiss();
		}
		
		if (value.equals(3)) {
			photoDialog.dismiss();
		}
		
		if (value instanceof String) {
			areaParts = value.toString().split(",");
			if (areaParts[1].equals("\u4e0d\u9650")) {
				locationView.setText(areaParts[0]);
			} else {
				locationView.setText(areaParts[0] + areaParts[1]);
			}
			// After a city is chosen, the valid-day editor opens and takes focus. Unlike the row
			// click, this does not tag it "0", so dispatchTouchEvent does not copy its value into
			// the display text, and submitTask reads it from the editor instead.
			validDayDisplay.setVisibility(View.GONE);
			validDayEditorLayout.setVisibility(View.VISIBLE);
			validDayInput.setFocusable(true);
			validDayInput.setFocusableInTouchMode(true);
			validDayInput.requestFocus();
			showKeyboard(validDayInput);
		}
	}
	
	/**
	 * Returns true only for an EditText touched outside its bounds; a null view or any other view
	 * gives false. Bounds come from getLocationInWindow and edges count as outside: with left 10
	 * and width 100, x values of 10 and 110 both give true.
	 */
	public boolean isOutsideEditText(View v, MotionEvent event) {
		boolean flag = false;
		if ((v != null) && (v instanceof EditText)) {
			int[] l = {0, 0};
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				flag = false;
			} else {
				flag = true;
			}
		}
		return flag;
	}
	
	/*往屏幕触摸事件中监听是否点击在editView之外*/
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On ACTION_DOWN outside the focused edit text, the keyboard is hidden and every editor
		// tagged "0" is closed. A non-blank value is copied to its display text with the prefix or
		// suffix, the editor is cleared and hidden, and its tag becomes "1" so it is not handled
		// again. The touch then goes on as usual.
		boolean ret = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// A null focus makes this false, so v is never null inside the block.
			if (isOutsideEditText(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				for (int i = 0; i < inputs.size(); i++) {
					if (inputs.get(i).getTag() != null && inputs.get(i)
							.getTag().equals("0")) {
						switch (inputs.get(i).getId()) {
						case R.id.numberInput:
							if (!numberInput.getText().toString().trim().equals("")) {
								numberView.setText(numberInput.getText().toString().trim() + "\u4eba");
							} 
							numberEditorLayout.setVisibility(View.GONE);
							numberDisplay.setVisibility(View.VISIBLE);
							// Clearing the editor leaves the display text as the value that
							// submitTask sends. A blank entry leaves the earlier display value in
							// place.
							numberInput.setText("");
							numberInput.setTag("1");
							break;
						case R.id.priceInput:
							if (!priceInput.getText().toString().trim().equals("")) {
								priceView.setText("\uffe5" + priceInput.getText().toString().trim());
							} 
							priceEditorLayout.setVisibility(View.GONE);
							priceDisplay.setVisibility(View.VISIBLE);
							priceInput.setText("");
							priceInput.setTag("1");
							break;
						case R.id.validDayInput:
							if (!validDayInput.getText().toString().trim().equals("")) {
								validDayView.setText(validDayInput.getText().toString().trim() + "\u5929");
							} 
							validDayEditorLayout.setVisibility(View.GONE);
							validDayDisplay.setVisibility(View.VISIBLE);
							validDayInput.setText("");
							validDayInput.setTag("1");
							break;
						}
					}
				}
			}
			ret = super.dispatchTouchEvent(event);
		} else {
			// Non-down events go to the window first and fall back to onTouchEvent, as
			// Activity.dispatchTouchEvent does apart from its user-interaction hook on
			// ACTION_DOWN.
			ret = getWindow().superDispatchTouchEvent(event) ? true : onTouchEvent(event);
		}
		return ret;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		
		if (resultCode == Activity.RESULT_OK) {
			/*相册中选取图片*/
			switch (requestCode) {
			case 0:
				if (data != null && data.getExtras() != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> attachments = (ArrayList<String>) data.getExtras().getSerializable("paths");
					for (int i = 0; i < attachments.size(); i++) {
						try {
							bitmap = ImageLoader2.loadBitmap(attachments.get(i), this);
						} catch (IOException e) {
							e.printStackTrace();
							continue;
						}
						
						// A failed load is skipped and adds nothing, which keeps the list and the
						// slots in step. Slot n is filled when the list size reaches n. It gets
						// the image, shows its delete button, reveals slot n+1, and is tagged
						// "photo" so that a tap no longer opens the picker. Sizes above 4 change
						// no view.
						photos.add(bitmap);
						switch (photos.size()) {
						case 1:
							photoView1.setImageBitmap(bitmap);
							photoView2.setVisibility(View.VISIBLE);
							deletePhotoButton1.setVisibility(View.VISIBLE);
							photoView1.setTag("photo");
							break;
						case 2:
							photoView2.setImageBitmap(bitmap);
							photoView3.setVisibility(View.VISIBLE);
							deletePhotoButton2.setVisibility(View.VISIBLE);
							photoView2.setTag("photo");
							break;
						case 3:
							photoView3.setImageBitmap(bitmap);
							photoView4.setVisibility(View.VISIBLE);
							deletePhotoButton3.setVisibility(View.VISIBLE);
							photoView3.setTag("photo");
							break;
						case 4:
							photoView4.setImageBitmap(bitmap);
							deletePhotoButton4.setVisibility(View.VISIBLE);
							photoView4.setTag("photo");
							break;
						default:
							break;
						}
					}
				}
				break;
			case 1:
				try {
					// photoFile was set when the camera was launched, or restored from the saved
					// state in onCreate.
					bitmap = ImageLoader2.loadBitmap(photoFile.toString(), this);
				} catch (IOException e1) {
					e1.printStackTrace();
					break;
				}
				// This fills one slot in the same way as the gallery case, for a single camera
				// photo. A failed load adds nothing.
				photos.add(bitmap);
				switch (photos.size()) {
				case 1:
					photoView1.setImageBitmap(bitmap);
					photoView2.setVisibility(View.VISIBLE);
					deletePhotoButton1.setVisibility(View.VISIBLE);
					photoView1.setTag("photo");
					break;
				case 2:
					photoView2.setImageBitmap(bitmap);
					photoView3.setVisibility(View.VISIBLE);
					deletePhotoButton2.setVisibility(View.VISIBLE);
					photoView2.setTag("photo");
					break;
				case 3:
					photoView3.setImageBitmap(bitmap);
					photoView4.setVisibility(View.VISIBLE);
					deletePhotoButton3.setVisibility(View.VISIBLE);
					photoView3.setTag("photo");
					break;
				case 4:
					photoView4.setImageBitmap(bitmap);
					deletePhotoButton4.setVisibility(View.VISIBLE);
					photoView4.setTag("photo");
					break;
				default:
					break;
				}
				break;
			}
		}
	}
	
	/**
	 * deletedIndex is the list size after a removal, from 1 to 3. Slot deletedIndex gets the last
	 * remaining bitmap, the next slot becomes the empty add slot with its tag cleared and its
	 * delete button hidden, and the slot after that is hidden. For example, deleting slot 2 of
	 * four leaves size 3: the caller redraws slot 2, slot 3 gets photos[2], and slot 4 goes empty.
	 */
	private void refreshPhotoSlot(int deletedIndex) {
		ImageView currentImageView = null, nextImageView = null;
		ImageView defaultImageView = null;
		ImageView deletePhotoButtonRow = null;
		
		switch (deletedIndex) {
		case 1:
			currentImageView = photoView1;
			nextImageView = photoView2;
			defaultImageView = photoView3;
			deletePhotoButtonRow = deletePhotoButton2;
			break;
		case 2:
			currentImageView = photoView2;
			nextImageView = photoView3;
			defaultImageView = photoView4;
			deletePhotoButtonRow = deletePhotoButton3;
			break;
		case 3:
			currentImageView = photoView3;
			nextImageView = photoView4;
			deletePhotoButtonRow = deletePhotoButton4;
			break;
		default:
			
			break;
		}
		
		currentImageView.setImageBitmap(photos.get(deletedIndex - 1));
		nextImageView.setImageResource(R.drawable.photo_default);
		deletePhotoButtonRow.setVisibility(View.INVISIBLE);
		nextImageView.setTag("");
		if (defaultImageView != null) {
			defaultImageView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Rows 4 to 6 open their editor and tag it "0" for dispatchTouchEvent. Publish runs
		// submitTask and then hides the keyboard.
		switch (v.getId()) {
		case R.id.row3:
			showCityDialog(); 
			break;
		case R.id.row6:
			validDayDisplay.setVisibility(View.GONE);
			validDayEditorLayout.setVisibility(View.VISIBLE);
			validDayInput.setFocusable(true);
			validDayInput.setFocusableInTouchMode(true);
			validDayInput.requestFocus();
			showKeyboard(validDayInput);
			validDayInput.setTag("0");
			break;
		case R.id.row4:
			priceDisplay.setVisibility(View.GONE);
			priceEditorLayout.setVisibility(View.VISIBLE);
			priceInput.setFocusable(true);
			priceInput.setFocusableInTouchMode(true);
			priceInput.requestFocus();
			showKeyboard(priceInput);
			priceInput.setTag("0");
			break;
		case R.id.row5:
			numberDisplay.setVisibility(View.GONE);
			numberEditorLayout.setVisibility(View.VISIBLE);
			numberInput.setFocusable(true);
			numberInput.setFocusableInTouchMode(true);
			numberInput.requestFocus();
			showKeyboard(numberInput);
			numberInput.setTag("0");
			break;
		case R.id.txtOpera: /*提交任务按钮*/
			submitTask();
			hideKeyboard();
			break;
		case R.id.backBtn:
			finish();
			break;
		case R.id.imgPhoto1:
			// A slot tagged "photo" already holds an image and ignores taps; an untagged slot
			// opens the photo dialog.
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
				
			} else {
				showPhotoDialog();
			}
			break;
		case R.id.deletePhoto1:
			// With more than one photo, the rest move forward one slot: the slots before the new
			// last one are redrawn here, and refreshPhotoSlot fills the last one and empties the
			// next.
			if (photos.size() > 1) {
				photos.remove(0);
				switch (photos.size()) {
				case 1:
					refreshPhotoSlot(1);
					break;
				case 2:
					photoView1.setImageBitmap(photos.get(0));
					refreshPhotoSlot(2);
					break;
				case 3:
					photoView1.setImageBitmap(photos.get(0));
					photoView2.setImageBitmap(photos.get(1));
					refreshPhotoSlot(3);
					break;
				default:
					
					break;
				}
			} else {
				// The only photo is removed: slot 1 becomes the empty add slot again and slot 2 is
				// hidden.
				photos.remove(0);
				photoView1.setImageResource(R.drawable.photo_default);
				photoView2.setVisibility(View.INVISIBLE);
				deletePhotoButton1.setVisibility(View.INVISIBLE);
				photoView1.setTag("");
			}
			break;
		case R.id.imgPhoto2:
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
				
			} else {
				showPhotoDialog();
			}
			break;
		case R.id.deletePhoto2:
			// The same shift as for slot 1, starting at index 1; with exactly two photos, slot 2
			// empties and slot 3 is hidden.
			if (photos.size() > 2) {
				photos.remove(1);
				switch (photos.size()) {
				case 2:
					refreshPhotoSlot(2);
					break;
				case 3:
					photoView2.setImageBitmap(photos.get(1));
					refreshPhotoSlot(3);
					break;
				default:
					
					break;
				}
			} else {
				photos.remove(1);
				photoView2.setImageResource(R.drawable.photo_default);
				deletePhotoButton2.setVisibility(View.INVISIBLE);
				photoView3.setVisibility(View.INVISIBLE);
				photoView2.setTag(""); /*设Tag为空*/
			}
			break;
		case R.id.imgPhoto3:
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
				
			} else {
				showPhotoDialog();
			}
			break;
		case R.id.deletePhoto3:
			if (photos.size() > 3) {
				photos.remove(2);
				switch (photos.size()) {
				case 3:
					refreshPhotoSlot(3);
					break;
				default:
					
					break;
				}
			} else {
				photos.remove(2);
				photoView3.setImageResource(R.drawable.photo_default);
				deletePhotoButton3.setVisibility(View.INVISIBLE);
				photoView3.setTag("");
				photoView4.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.imgPhoto4:
			if (v.getTag() != null && v.getTag().toString().equals("photo")) {
				
			} else {
				showPhotoDialog();
			}
			break;
		case R.id.deletePhoto4:
			// Slot 4 is the last, so nothing shifts: it returns to the empty add slot and stays
			// visible.
			photos.remove(3);
			photoView4.setTag("");
			deletePhotoButton4.setVisibility(View.INVISIBLE);
			photoView4.setImageResource(R.drawable.photo_default);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the camera output path is saved, which is what onActivityResult code 1 needs after
		// the activity is recreated.
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getPath());
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		/*关闭loadingDialog*/
		if (this.loadingDialog != null) {
			// Dismissing here keeps the loading dialog from staying attached to the window of the
			// destroyed activity.
			this.loadingDialog.dismiss();
		}
	}
}
