/*
 * Shows the logged-in user's profile and lets each field and the avatar be changed. Each text row
 * opens PersonalInformationChangesActivity with one request code, also passed as the VALUE extra.
 * onActivityResult shows the returned "data" string, and uploadUserInfo sends it as a single PUT
 * body field with an InfoUploadCallback that receives the same code and value. The avatar row
 * opens a bottom popup for camera or album; either result goes through startCrop, and the crop
 * result makes uploadAvatar POST photoFile. saveUserField mirrors a value into preferences and the
 * shared user object by request code.
 */
package com.example.csmall.Activity.Person;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.PathUtil;
import com.example.csmall.business.Navigator;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.http.UploadManager;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class PersonInformationActivity extends BaseActivity implements OnClickListener
{
	private ImageView backView;
	private TextView titleView;
	/**
	 * Read from the application in onCreate; the screen finishes before building views when it is
	 * null, so initViews and the handlers run only with a user.
	 */
	User.data user;	
	private View popupView;
	private LinearLayout takePhotoLayout;
	private LinearLayout pickPhotoLayout;
	private LinearLayout cancelLayout;
	PopupWindow avatarPopup;
	/**
	 * A new path from PathUtil on each activity creation. The camera writes to it and it is handed
	 * to the crop step. Its path is what uploadAvatar sends.
	 */
	private File photoFile;
	Dialog progressDialog = null;	

	/**
	 * Set from the crop result's "data" parcelable; the upload sends photoFile, not this bitmap.
	 */
	Bitmap avatarBitmap;
	/**
	 * 个人信息布局
	 * */
	private RelativeLayout avatarLayout;
	private RelativeLayout nicknameLayout;
	private RelativeLayout sexLayout;
	private RelativeLayout wxLayout;
	private RelativeLayout addressLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout signatureLayout;
	private RelativeLayout mobileLayout;

	private TextView rightButton;
	
	/*
	 * 数据显示
	 * */
	private TextView nicknameText;
	private TextView sexText;
	private TextView wxText;
	private TextView addressText;
	private TextView emailText;
	private TextView mobileText;
	private TextView signatureText;
	public String photoPath = null;
	/**
	 * Codes 0 to 2 drive the image steps and 11 to 17 the editable rows. They must stay final with
	 * constant values because the switch statements use them as case labels.
	 */
	public final int pickRequest = 0;
	public final int cameraRequest = 1;
	public final int cropRequest = 2;
	public final int reservedRequest = 10;
	public final int nicknameRequest = 11;
	public final int wxRequest = 12;
	public final int emailRequest = 13;
	public final int mobileRequest = 14;
	public final int signatureRequest = 15;
	public final int sexRequest = 16;
	public final int addressRequest = 17;
	
	/*显示在页面的图片*/
	ImageView avatarView;

	/**
	 * Created in onCreate and used to warn when an edited nickname is empty.
	 */
	TipDialog dialog;

	/**
	 * Stores field under a preference key and on the shared user; unknown codes are ignored. The
	 * mobile row's value is the user's tel, uploaded and stored (LoginStorage reads it) as "tel".
	 */
	void saveUserField(int requestCode, String field)
	{
		// Each case's preference key equals the body key that onActivityResult uploads for the
		// same code; e.g. signatureRequest uses "signature" in both.
		switch (requestCode)
		{
		case nicknameRequest:
			SharedPrefsHelper.putString(this, "nickname", field);
			user.setNickname(field);
			System.out.println("ChangePreferencesUtilsMessage ="+ user.getNickname());
			break;
		case wxRequest:
			SharedPrefsHelper.putString(this, "wx", field);
			user.setWx(field);
			break;
		case emailRequest:
			SharedPrefsHelper.putString(this, "email", field);
			user.setEmail(field);
			break;
		case mobileRequest:
			SharedPrefsHelper.putString(this, "tel", field);
			user.setTel(field);
			break;
		case signatureRequest:
			SharedPrefsHelper.putString(this, "signature", field);
			user.setSignature(field);
			break;
		case sexRequest:
			SharedPrefsHelper.putString(this, "sex", field);
			user.setSex(field);
			break;
		case addressRequest:
			SharedPrefsHelper.putString(this, "address", field);
			user.setAddress(field);
			break;
		default:
			break;
		}
	}

	private void initViews()
	{

		rightButton = (TextView) findViewById(R.id.right_button);
		backView = (ImageView) findViewById(R.id.left_button);
		titleView = (TextView) findViewById(R.id.transparent_title_text);

		titleView.setText("个人信息");
		backView.setVisibility(View.VISIBLE);
		backView.setImageResource(R.drawable.btn_back);
		// popup_bottom_select
		popupView = getLayoutInflater().inflate(
				R.layout.popup_bottom_select, null);

		takePhotoLayout = (LinearLayout) popupView
				.findViewById(R.id.popup_bottom_select_camera_linear_layout);

		pickPhotoLayout = (LinearLayout) popupView
				.findViewById(R.id.popup_bottom_select_album_linear_layout);

		cancelLayout = (LinearLayout) popupView
				.findViewById(R.id.popup_bottom_select_cancel_linear_layout);

		avatarLayout = (RelativeLayout) findViewById(R.id.person_info_avatar_rl);
		nicknameLayout = (RelativeLayout) findViewById(R.id.person_info_nick_rl);
		sexLayout = (RelativeLayout) findViewById(R.id.person_info_sex_rl);
		wxLayout = (RelativeLayout) findViewById(R.id.person_info_wx_rl);
		addressLayout = (RelativeLayout) findViewById(R.id.person_info_address_rl);
		emailLayout = (RelativeLayout) findViewById(R.id.person_info_email_rl);
		mobileLayout = (RelativeLayout) findViewById(R.id.person_info_mobile_rl);
		signatureLayout = (RelativeLayout) findViewById(R.id.person_info_signature_rl);

		/**
		 * 初始化个人信息显示
		 * */
		nicknameText = (TextView) findViewById(R.id.person_info_nick_tv);
		sexText = (TextView) findViewById(R.id.person_info_sex_tv);
		wxText = (TextView) findViewById(R.id.person_info_wx_tv);
		addressText = (TextView) findViewById(R.id.person_info_address_tv);
		emailText = (TextView) findViewById(R.id.person_info_email_tv);
		mobileText = (TextView) findViewById(R.id.person_info_mobile_tv);
		signatureText = (TextView) findViewById(R.id.person_info_signature_tv);
		avatarView = (ImageView) findViewById(R.id.person_info_avatar_iv);

		// Rows show the user's stored values as they are; TextView shows a null value as empty
		// text.
		nicknameText.setText(user.getNickname());
		wxText.setText(user.getWx());
		addressText.setText(user.getAddress());
		emailText.setText(user.getEmail());
		mobileText.setText(user.getTel());
		signatureText.setText(user.getSignature());

		// A null or empty sex is left blank; Integer.valueOf throws NumberFormatException on a
		// non-numeric sex. 1 shows 女, 2 shows 男, and anything else is left blank.
		if(!TextUtils.isEmpty(user.getSex()) && Integer.valueOf(user.getSex())==1)
		{
			sexText.setText("女");	
		}
		else if(!TextUtils.isEmpty(user.getSex()) && Integer.valueOf(user.getSex())==2)
		{
			sexText.setText("男");					
		}
		else
		{
			sexText.setText("");
		}
		// Without an avatar URL the image view keeps whatever the layout gives it.
		if ( user.getAvatar() != null && !user.getAvatar().isEmpty() ) {
            ImageLoader.getInstance().displayImage(user.getAvatar(), avatarView, ImageOptions.getInstance().getDefaultOptions(), null);
        }
		
		takePhotoLayout.setOnClickListener(this);
		pickPhotoLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		wxLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		mobileLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		backView.setOnClickListener(this);
	}

	/**
	 * The crop result returns to onActivityResult under cropRequest. photoFile is passed along,
	 * and its path is what gets uploaded afterwards.
	 */
	public void startCrop(Uri uri)
	{
		Navigator.cropImage(this, cropRequest, uri, photoFile);
	}

	/** value 内容 */
	public void uploadUserInfo(String key, final String value,final int requestCode)
	{
		// Each call creates a new loading dialog in progressDialog, replacing the reference to any
		// earlier one.
		progressDialog = UiHelper.createLoadingDialog(this, "提交修改中..");
		progressDialog.show();

		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter(key, value);
		String URL_TO_PUT_HOMEACTIVITY_PAGE = ApiUrls.userSelfUrl;
		// The request code tells which field the value belongs to, using the same codes as
		// saveUserField.
		HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.PUT, URL_TO_PUT_HOMEACTIVITY_PAGE,
				params, new InfoUploadCallback(this, requestCode, value));
	}
	
	public void uploadAvatar(String path) {
		progressDialog = UiHelper.createLoadingDialog(PersonInformationActivity.this, "提交修改中..");
		progressDialog.show();


		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// A null path still sends the POST, just without an image part.
		if (path != null) {
			File file = new File(path);
			params.addBodyParameter("image", file);
		}

		String URL_TO_UPLOAD_AVATAR_LIST_PAGE = ApiUrls.headImgUrl;
		UploadManager.upload(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, URL_TO_UPLOAD_AVATAR_LIST_PAGE,
				params, new AvatarUploadCallback(this));

	}
	
	public void showAvatarPopup() {
		// The popup is built on first use and then reused. It fills the screen over a partly
		// transparent black background (0x90000000 as ARGB) and is focusable so it receives input.
		if (avatarPopup == null) {
			avatarPopup = new PopupWindow(popupView,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			avatarPopup.setFocusable(true);
			ColorDrawable dw = new ColorDrawable(0x90000000);
			avatarPopup.setBackgroundDrawable(dw);
		}
		// rightButton only serves as the anchor whose window hosts the popup at the bottom; the
		// dismiss touch listener is set again on each show.
		avatarPopup.showAtLocation(rightButton, Gravity.BOTTOM, 0, 0);
		popupView.setOnTouchListener(new InfoDismissTouchListener(this));
	}
	
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Cancelled or failed results are ignored, so the displayed values and the user stay
	        // unchanged.
	        if (resultCode == RESULT_OK) {

	            if (requestCode == pickRequest) {
	                // An album pick returns the image URI in the intent data. The camera wrote
	                // into photoFile through EXTRA_OUTPUT, so its crop starts from that file's URI
	                // instead.
	                startCrop(data.getData());
	            }

	            if (requestCode == cameraRequest) {
	                startCrop(Uri.fromFile(photoFile));
	            }
	            if (requestCode == cropRequest) {
	                Bundle extras = data.getExtras();
	                // Without extras there is no cropped data, so the failure is reported and
	                // nothing is uploaded.
	                if (extras == null) {
	                	ReportManager.getInstance().reportErrorMessage("PersonInformation", "extras == null");
	                	ToastUtils.showToast("图片获取失败");
	                	return;
	                }
	                avatarBitmap = extras.getParcelable("data");
	                photoPath = photoFile.getAbsolutePath();
	                System.out.println("PersonInform personPhotoPath="+  photoPath);

	                uploadAvatar(photoPath);
	            }
	            
	            // The image codes 0 to 2 match no case here and fall to default, so each result is
	            // handled once.
	            switch (requestCode)
		         {
	               
		         case nicknameRequest:
	                   // The returned text is shown before the check. After trimming, an empty
	                   // nickname opens an alert with only its cancel button, which closes it, and
	                   // nothing is uploaded.
	                   nicknameText.setText(data.getStringExtra("data"));
	                   String nickname=nicknameText.getText().toString().trim();
	                  if(TextUtils.isEmpty(nickname))
	                   {
	                	   dialog.showAlert();
	                	   dialog.setCancelText("确定");
	                	   dialog.setContentText("昵称不能为空");
	                	   dialog.getConfirmView().setVisibility(View.GONE);
	                	   dialog.setTitleText("个人信息");
	                	   dialog.getCancelView().setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View view)
							{
								dialog.dismissAlert();								
							}
						});
	                   }
	                   else{
	                	   uploadUserInfo("nickname", nickname,nicknameRequest);
	                   }	                	    
			             break; 
	                
	                case wxRequest:
		            wxText.setText(data.getStringExtra("data"));
		            uploadUserInfo("wx", wxText.getText().toString(),wxRequest);
		            break;
	                
	                case emailRequest:
			    	emailText.setText(data.getStringExtra("data"));
			    	uploadUserInfo("email", emailText.getText().toString(),emailRequest);
					break;
					
					case mobileRequest:
					mobileText.setText(data.getStringExtra("data"));
			    	uploadUserInfo("tel", mobileText.getText().toString(),mobileRequest);
					break;
					
					case signatureRequest:
					signatureText.setText(data.getStringExtra("data"));
					String  gg = signatureText.getText().toString();
			    	uploadUserInfo("signature",gg ,signatureRequest);
					break;
				
					case sexRequest:
					  // The returned value is parsed as a number. For example, "2" shows 男 and "1"
					  // shows 女; any value of 1 or less shows 女. A non-numeric string throws
					  // NumberFormatException. The raw string, not the label, is uploaded.
					  if(Integer.valueOf(data.getStringExtra("data"))>1){
						  sexText.setText("男");
					  	}
					  else{
						  sexText.setText("女"); 
					  	} 
					String sextext=wxText.getText().toString();
		            uploadUserInfo("sex", data.getStringExtra("data"),sexRequest);
					break;
	        	
					case addressRequest:
					  addressText.setText(data.getStringExtra("data"));
			    	  uploadUserInfo("address", addressText.getText().toString(),addressRequest);
					 break;

					default:
						break;
		         }
	        }
	    }

	@Override
	public void onClick(View view)
	{
		Intent intent;
		switch (view.getId())
		{
		case R.id.left_button:
			finish();
			break;
		case R.id.popup_bottom_select_camera_linear_layout:
			Intent takeIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera app write the full picture into photoFile, which the
			// cameraRequest result then crops.
			takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
			startActivityForResult(takeIntent, cameraRequest);
			avatarPopup.dismiss();
			break;
		case R.id.popup_bottom_select_album_linear_layout:
			// If no app handles ACTION_PICK, startActivityForResult throws
			// ActivityNotFoundException, which is shown and reported; the popup is dismissed
			// either way.
			try {
				Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, null);
                choosePictureIntent.setDataAndType(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(choosePictureIntent, pickRequest);
			}
			catch (ActivityNotFoundException e) {
                ToastUtils.showToast("您的手机未安装任何图片浏览器");
                ReportManager.getInstance().reportException("用户手机未安装图片浏览器", e);
            }
			avatarPopup.dismiss();
			break;
		case R.id.popup_bottom_select_cancel_linear_layout:
			avatarPopup.dismiss();
			break;
		case R.id.person_info_avatar_rl:
			showAvatarPopup();
			break;
		case R.id.person_info_nick_rl:
			// Each row passes a display label in InfomationChangetype and its request code in
			// VALUE, and the result comes back to onActivityResult under that code.
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "昵称");
			intent.putExtra("VALUE", nicknameRequest);
			startActivityForResult(intent,nicknameRequest);				
		   break;
		case R.id.person_info_sex_rl:
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "性别");
			intent.putExtra("VALUE", sexRequest);
			// Only the sex row also passes the current value.
			intent.putExtra("sex", user.getSex());
		    startActivityForResult(intent,sexRequest);				
			break;
		case R.id.person_info_wx_rl:
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "微信号");
			intent.putExtra("VALUE", wxRequest);
	        startActivityForResult(intent,wxRequest);				
			break;
		case R.id.person_info_address_rl:
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "地址");
			intent.putExtra("VALUE", addressRequest);
	        startActivityForResult(intent,addressRequest);				
		    break;
		case R.id.person_info_email_rl:
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "邮箱");
			intent.putExtra("VALUE", emailRequest);
	        startActivityForResult(intent,emailRequest);				
			break;
		case R.id.person_info_mobile_rl:
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "手机");
			intent.putExtra("VALUE", mobileRequest);
	        startActivityForResult(intent,mobileRequest);				
			break;
		case R.id.person_info_signature_rl:
			intent=new Intent(PersonInformationActivity.this,PersonalInformationChangesActivity.class);
			intent.putExtra("InfomationChangetype", "个性签名");
			intent.putExtra("VALUE", signatureRequest);
	        startActivityForResult(intent,signatureRequest);				
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        user = ((MyApplication)getApplication()).getUserData();

        // Returning before setContentView means initViews never runs with a null user.
        if ( user == null ) {
            ToastUtils.showToast("登录信息为空。请重新登录。");
            finish();
            return;
        }

		// 记载布局文件
		setContentView(R.layout.person_info_detail_activity);
		dialog = new TipDialog(this);
		// The path is built in onCreate, before any click can reach the camera or crop steps.
		photoFile = new File(PathUtil.getNewImagePath());
		initViews();
	}

}
