/*
 * Runs a screen that edits one profile field and hands the result back to the caller. The caller
 * passes a hint text and a field code. The code picks the input type and which layouts are
 * visible. It also picks where the "data" extra comes from on save: the chosen sex, the picked
 * region plus extra text, or the trimmed main input. Saving returns RESULT_OK, the back icon
 * returns code 10, and the system back key returns RESULT_CANCELED.
 */
package com.example.csmall.Activity.Person;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.toolers.BottomDialog;
import com.example.csmall.toolers.DialogItemListener;
import com.example.csmall.ui.BaseActivity;

public class PersonalInformationChangesActivity extends BaseActivity implements
		View.OnClickListener, DialogItemListener {

	private TextView titleView;
	private ImageView saveIcon;
	private TextView saveText;
	/**
	 * Shown in the remaining-count hint; set to 15 again for the intro and signature cases.
	 */
	int maxLength = 15;
	EditText contentInput;
	private String changeType;
	private int changeValue;
	private LinearLayout inputLayout;
	private RelativeLayout areaOption;
	private LinearLayout pickerLayout;
	private RelativeLayout maleOption;
	private RelativeLayout femaleOption;
	private RelativeLayout regionOption;
	TextView countHint;
	private ImageView maleIcon;
	private ImageView femaleIcon;
	private String selectedSex;
	private String province;
	private String city;
	private TextView regionText;
	private LinearLayout extraLayout;
	/**
	 * Empty until the user picks a region, so saving a region without picking one returns only the
	 * extra text.
	 */
	private String regionValue = "";
	private EditText extraInput;

	/**
	 * Field codes compared with the "VALUE" extra. They are final with constant initializers,
	 * which makes them constant variables that can serve as case labels. An absent extra falls
	 * back to typeNickname.
	 */
	public final int typeNickname = 0x0a;
	public final int typeSignature = 0x0b;
	public final int typeName = 0x0c;
	public final int typeEmail = 0x0d;
	public final int typePhone = 0x0e;
	public final int typeIntro = 0x0f;
	public final int typeSex = 0x10;
	public final int typeRegion = 0x11;

	private void initViews() {
		saveText = (TextView) findViewById(R.id.save_text);
		// Holds the back_IMV icon, which the back case in onClick handles.
		saveIcon = (ImageView) findViewById(R.id.back_IMV);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("个人信息");
		saveText.setVisibility(View.VISIBLE);
		saveText.setText("保存");

		saveIcon.setVisibility(View.VISIBLE);
		saveIcon.setImageResource(R.drawable.btn_detail_back);

		countHint = (TextView) findViewById(R.id.count_hint);
		countHint.setText("  您还能输入" + maxLength + "个文字");

		contentInput = (EditText) findViewById(R.id.content);
		contentInput.setHint(changeType);
		applyInputType();

		inputLayout = (LinearLayout) findViewById(R.id.inputLayout);
		pickerLayout = (LinearLayout) findViewById(R.id.pickerLayout);
		maleOption = (RelativeLayout) findViewById(R.id.maleOption);
		femaleOption = (RelativeLayout) findViewById(R.id.femaleOption);
		regionOption = (RelativeLayout) findViewById(R.id.regionPicker);
		extraLayout = (LinearLayout) findViewById(R.id.extralayout);
		areaOption = (RelativeLayout) findViewById(R.id.option);
		maleIcon = (ImageView) findViewById(R.id.male);
		femaleIcon = (ImageView) findViewById(R.id.female);
		regionText = (TextView) findViewById(R.id.region);
		extraInput = (EditText) findViewById(R.id.content_extra);

		switch (changeValue) {
		case typeSex:
			// The caller must supply the "sex" extra for this code; "1" shows the male icon, and
			// any other value shows the female icon.
			selectedSex = getIntent().getStringExtra("sex");
			if (selectedSex.equals("1")) {
				maleIcon.setVisibility(View.VISIBLE);
				femaleIcon.setVisibility(View.GONE);
			}
			else {
				maleIcon.setVisibility(View.GONE);
				femaleIcon.setVisibility(View.VISIBLE);
			}
			inputLayout.setVisibility(View.VISIBLE);
			pickerLayout.setVisibility(View.GONE);
			areaOption.setVisibility(View.GONE);
			break;
		case typeIntro:
			inputLayout.setVisibility(View.GONE);
			pickerLayout.setVisibility(View.GONE);
			areaOption.setVisibility(View.VISIBLE);
			maxLength = 15;
			countHint.setText("  您还能输入" + maxLength + "个文字");
			break;
		case typeSignature:
			maxLength = 15;
			countHint.setText("  您还能输入" + maxLength + "个文字");
			inputLayout.setVisibility(View.GONE);
			pickerLayout.setVisibility(View.GONE);
			contentInput.setVisibility(View.VISIBLE);
			break;
		case typeRegion:
			inputLayout.setVisibility(View.GONE);
			pickerLayout.setVisibility(View.VISIBLE);
			areaOption.setVisibility(View.GONE);
			break;
		// Nickname, name, email and phone take this branch: the input and picker layouts are
		// hidden and the area option is shown.
		default:
			inputLayout.setVisibility(View.GONE);
			pickerLayout.setVisibility(View.GONE);
			areaOption.setVisibility(View.VISIBLE);
			break;
		}
		contentInput.addTextChangedListener(new MaxLengthTextWatcher(this));
		saveText.setOnClickListener(this);
		saveIcon.setOnClickListener(this);
		maleOption.setOnClickListener(this);
		femaleOption.setOnClickListener(this);
		regionOption.setOnClickListener(this);
	}

	/**
	 * Codes without a case here, such as nickname, sex and region, keep the input type set in the
	 * layout.
	 */
	private void applyInputType() {
		switch (changeValue) {

		case typeEmail:
			contentInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			break;
		case typeName:
			contentInput.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case typePhone:
			contentInput.setInputType(InputType.TYPE_CLASS_PHONE);
			break;
		case typeIntro:
			contentInput.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case typeSignature:
			contentInput.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		}
	}

	private void showRegionPicker() {
		BottomDialog dialog = new BottomDialog(this,
				R.style.YuyaCustomizeDialog, this);
		Window win = dialog.getWindow();
		win.setGravity(Gravity.BOTTOM);
		win.setWindowAnimations(R.style.YuyaCustomizeDialog);
		dialog.show();
		// The window width is set to the full display width after show(), replacing the dialog's
		// own width.
		Display display = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	public void onDialogSelect(Object object) {
		if (object instanceof String) {
			// Expects a "province,city" string, and a value that is not a String is ignored. "全国"
			// clears the province and "不限" clears the city. Example: "P,不限" gives province "P",
			// city "" and regionValue "P " with a trailing space.
			String[] split = object.toString().split(",");
			if (!split[0].equals("全国")) {
				province = split[0];
			}
			else {
				province = "";
			}
			if (!split[1].equals("不限")) {
				city = split[1];
			}
			else {
				city = "";
			}
			regionValue = province + " " + city;
			regionText.setText(regionValue);
		}
	}

	@Override
	public void onBackPressed() {
		// Marks the system back key as cancelled before the default handling finishes the screen.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_IMV:
			// The back icon returns result code 10 with an empty intent rather than
			// RESULT_CANCELED, so the two ways out give different codes.
			setResult(10, new Intent());
			finish();
			break;
		case R.id.save_text:
			Intent intent = new Intent();
			switch (changeValue) {
			case typeSex:
				intent.putExtra("data", selectedSex);
				break;
			case typeRegion:
				// Region text and extra text are joined with no separator: regionValue "P C" and
				// extra " road " give "P Croad".
				intent.putExtra("data", regionValue
						+ extraInput.getText().toString().trim());
				break;
			default:
				intent.putExtra("data", contentInput.getText().toString().trim());
				break;
			}
			setResult(RESULT_OK, intent);
			finish();
			break;
		// Each option swaps which check icon shows and sets selectedSex, the value returned on
		// save for the sex code.
		case R.id.maleOption:
			maleIcon.setVisibility(View.GONE);
			femaleIcon.setVisibility(View.VISIBLE);
			selectedSex = "2";
			break;
		case R.id.femaleOption:
			maleIcon.setVisibility(View.VISIBLE);
			femaleIcon.setVisibility(View.GONE);
			selectedSex = "1";
			break;
		case R.id.regionPicker:
			showRegionPicker();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personinformationchanges_);
		changeType = getIntent().getStringExtra("InfomationChangetype");
		// Read before initViews because that method's switches and hint depend on both values.
		changeValue = getIntent().getIntExtra("VALUE", typeNickname);
		initViews();
	}

}
