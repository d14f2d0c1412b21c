/*
 * Points screen with two tabs. The sign-in tab shows this week's check-ins and the point balance.
 * The exchange tab shows four product slots and shortcuts to the profile, community, game and task
 * pages. onCreateView binds the views, shows the exchange tab and requests the product list;
 * onResume reloads the logged-in user and then either requests the weekly sign-in data or resets
 * the sign-in views. The callbacks and listeners in this package write back into the
 * package-visible fields here, such as signinWeek, forCeremony, signedIn and the slot view arrays,
 * so these fields are the state they share.
 */
package com.example.csmall.Activity.Mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.Activity.Discovery.CommunityActivity;
import com.example.csmall.Activity.Integral.IntegralDetailsActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.Person.PersonInformationActivity;
import com.example.csmall.Activity.Task.TaskAllActivity;
import com.example.csmall.Activity.WebView.GameWebView;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.ForCeremonyModel;
import com.example.csmall.model.SigninWeekModel;
import com.example.csmall.model.User;
import com.example.csmall.toolers.CalendarView;
import com.example.csmall.toolers.CircleProgressBar;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as the click listener for every header, entry and help view registered in bindViews, and
 * dispatches on the view id in onClick. The exchange buttons and the calendar arrows get their own
 * listener objects instead.
 */
public class IntegralFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

	private TextView titleText;
	/**
	 * Set through setLaunchArgs and read in every onResume, so a requested tab is applied after
	 * the default tab chosen in onCreateView.
	 */
	private Bundle launchArgs;

	// Tab header views
	private static final String LOG_TAG = "Integration_Fragment";
	private LinearLayout signinTabButton;
	private LinearLayout exchangeTabButton;
	private ImageView signinTabIcon;
	private ImageView exchangeTabIcon;
	private TextView signinTabText;
	private TextView exchangeTabText;
	private ImageView signinTabIndicator;
	private ImageView exchangeTabIndicator;

	// Tab content views
	private LinearLayout signinTabContent;
	private LinearLayout exchangeTabContent;

	// Signin tab views
	ImageView signinIcon;
	private RelativeLayout signinEntry;
	CircleProgressBar progressBar;
	TextView signinStatusText;
	TextView integralText;
	private TextView ruleText;
	private ImageView backButton;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * A new dialog is created for each sign-in request, and SigninCallback dismisses it on both
	 * success and failure.
	 */
	Dialog loadingDialog = null;
	/**
	 * Refreshed from the application in every onResume. A null value means nobody is logged in,
	 * and most entries then open LoginActivity.
	 */
	User.data user;
	/**
	 * Becomes true once the weekly sign-in data parses, and ExchangeClickListener refuses
	 * exchanges until then. Nothing in this class sets it back to false.
	 */
	boolean signedIn = false;

	// Exchange tab views
	private Button[] exchangeButtons = new Button[4];
	private ImageView integralIcon;
	private RelativeLayout profileEntry;
	private LinearLayout communityEntry;
	private LinearLayout gameEntry;
	private LinearLayout taskEntry;
	TextView[] exchangePointTexts = new TextView[4];
	ImageView[] exchangeImages = new ImageView[4];
	private int[] exchangeButtonIds = new int[] {
			R.id.integral_tab_exchange_one_button,
			R.id.integral_tab_exchange_two_button,
			R.id.integral_tab_exchange_three_button,
			R.id.integral_tab_exchange_four_button
	};
	private int[] exchangePointTextIds = new int[] {
			R.id.integral_tab_exchange_one_point_text,
			R.id.integral_tab_exchange_two_point_text,
			R.id.integral_tab_exchange_three_point_text,
			R.id.integral_tab_exchange_four_point_text
	};
	private int[] exchangeImageIds = new int[] {
			R.id.integral_tab_exchange_one_image,
			R.id.integral_tab_exchange_two_image,
			R.id.integral_tab_exchange_three_image,
			R.id.integral_tab_exchange_four_image
	};

	// Help
	private ImageView helpButton;
	/**
	 * Inflated once in bindViews. It holds the calendar views and is what popupWindow displays.
	 */
	private View popupView;
	/**
	 * Created on the first showPopup call and reused afterwards. PopupTouchListener dismisses it.
	 */
	PopupWindow popupWindow;
	TipDialog helper;

	// Calendar views
	CalendarView calendar;
	private ImageButton prevButton;
	TextView monthText;
	private ImageButton nextButton;
	private SimpleDateFormat dateFormat;

	Gson gson;
	SigninWeekModel signinWeek;
	ForCeremonyModel forCeremony;
	/**
	 * Indexes 0 to 6 match the seven entries of the weekly sign-in list that SigninWeekCallback
	 * reads.
	 */
	Button[] dayButtons = new Button[7];
	private int[] dayButtonIds = new int[] {
			R.id.integral_tab_signin_day_one_desp,
			R.id.integral_tab_signin_day_two_desp,
			R.id.integral_tab_signin_day_three_desp,
			R.id.integral_tab_signin_day_four_desp,
			R.id.integral_tab_signin_day_five_desp,
			R.id.integral_tab_signin_day_six_desp,
			R.id.integral_tab_signin_day_seven_desp
	};

	View rootView;

	/**
	 * Must run after bindViews, which binds the calendar views from popupView. It turns off
	 * multi-date selection and sets the calendar's start from a fixed date string parsed with the
	 * yyyy-MM-dd pattern. It then writes the header and wires the month arrows and the date
	 * listener.
	 */
	private void setupCalendar() {
		calendar.setSelectMore(false);

		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		try {

			Date date = dateFormat.parse("2015-01-01");
			calendar.setCalendarData(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// getYearAndmonth is split on '-', and its first two parts become the year and month
		// header text. The arrow listeners repeat this same formatting.
		String[] yearAndMonth = calendar.getYearAndmonth().split("-");
		monthText.setText(yearAndMonth[0] + "年" + yearAndMonth[1] + "月");

		prevButton.setOnClickListener(new PrevMonthClickListener(this));

		nextButton.setOnClickListener(new NextMonthClickListener(this));

		calendar.setOnItemClickListener(new CalendarDateListener(this));
	}

	/**
	 * Shows a loading dialog before the GET request. SigninCallback dismisses it and, on success,
	 * requests the weekly data again.
	 */
	private void requestSignin() {
		loadingDialog = UiHelper.createLoadingDialog(getActivity(), "签到中..");
		loadingDialog.show();
		String url = ApiUrls.signinUrl;
		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new SigninCallback(this));
	}

	/**
	 * Shows the sign-in content and hides the exchange content, swapping the two headers'
	 * indicator colour, text colour and icon. selectTabTwo does the mirror image.
	 */
	private void selectTabOne() {
		signinTabContent.setVisibility(View.VISIBLE);
		exchangeTabContent.setVisibility(View.GONE);
		signinTabIndicator.setBackgroundColor(getResources().getColor(R.color.activity_bg));
		exchangeTabIndicator.setBackgroundColor(getResources().getColor(R.color.main_color));
		signinTabText.setTextColor(getResources().getColor(R.color.activity_bg));
		exchangeTabText.setTextColor(getResources().getColor(R.color.main_color));
		signinTabIcon.setImageResource(R.drawable.integral_tab_mian_fs_mall_selected);
		exchangeTabIcon.setImageResource(R.drawable.integral_tab_mian_fs_mall_default);
	}

	private void selectTabTwo() {
		signinTabContent.setVisibility(View.GONE);
		exchangeTabContent.setVisibility(View.VISIBLE);
		signinTabIndicator.setBackgroundColor(getResources().getColor(R.color.main_color));
		exchangeTabIndicator.setBackgroundColor(getResources().getColor(R.color.activity_bg));
		signinTabText.setTextColor(getResources().getColor(R.color.main_color));
		exchangeTabText.setTextColor(getResources().getColor(R.color.activity_bg));
		signinTabIcon.setImageResource(2130837868);
		exchangeTabIcon.setImageResource(R.drawable.integral_tab_mian_sign_default);
	}

	/**
	 * Returns the sign-in tab to its logged-out look: default status text, an empty progress ring,
	 * the balance label without a number, and all seven day markers grey.
	 */
	private void resetSigninView() {
		signinStatusText.setText("每日签到" + " +20");
		progressBar.animateProgress(0, signinIcon);
		integralText.setText("示例商城积分:");

		for (int i = 0; i < 7; ++i) {
			dayButtons[i].setBackgroundResource(R.drawable.integral_tab_signin_day_gray_bg);
		}
	}

	private void bindCalendarViews(View rootView) {
		calendar = (CalendarView)rootView.findViewById(R.id.calendarView1);
		prevButton = (ImageButton)rootView.findViewById(R.id.prevMonth);
		monthText = (TextView)rootView.findViewById(R.id.currentMonth);
		nextButton = (ImageButton)rootView.findViewById(R.id.nextMonth);
	}

	/**
	 * Posts productId and count as form fields to the exchange URL, with the user's token as the
	 * uid query parameter. user must be non-null here; ExchangeClickListener checks this before
	 * calling.
	 */
	void exchangeProduct(String productId, String count) {
		String url = ApiUrls.transitionGoodsListUrl + "?uid="+ user.getToken();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("productId", productId);
		params.addBodyParameter("count", count);
		HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params, new ExchangeDataCallback(this));
	}

	/**
	 * Must run before any other setup, because every later method and callback uses the views
	 * stored here. It registers this fragment as the click listener and gives each exchange button
	 * a listener bound to its slot index.
	 */
	private void bindViews(View rootView) {
		ruleText = (TextView)rootView.findViewById(R.id.rule_button);
		backButton = (ImageView)rootView.findViewById(R.id.back_button);

		titleText = (TextView)rootView.findViewById(R.id.title_text);
		titleText.setText("积分");
		ruleText.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.GONE);
		ruleText.setOnClickListener(this);

		signinTabButton = (LinearLayout)rootView.findViewById(R.id.integral_tab_header_one);
		exchangeTabButton = (LinearLayout)rootView.findViewById(R.id.integral_tab_header_two);

		profileEntry = (RelativeLayout)rootView.findViewById(R.id.integral_tab_profile_entry);
		communityEntry = (LinearLayout)rootView.findViewById(R.id.integral_tab_community_entry);
		gameEntry = (LinearLayout)rootView.findViewById(R.id.integral_tab_game_entry);
		taskEntry = (LinearLayout)rootView.findViewById(R.id.integral_tab_task_entry);

		signinTabIndicator = (ImageView)rootView.findViewById(R.id.integral_tab_header_one_indicator);
		exchangeTabIndicator = (ImageView)rootView.findViewById(R.id.integral_tab_header_two_indicator);
		signinTabIcon = (ImageView)rootView.findViewById(R.id.integral_tab_header_one_image);
		exchangeTabIcon = (ImageView)rootView.findViewById(R.id.integral_tab_header_two_image);

		helpButton = (ImageView)rootView.findViewById(R.id.integral_help_button);

		signinTabContent = (LinearLayout)rootView.findViewById(R.id.integral_tab_one_layout);
		exchangeTabContent = (LinearLayout)rootView.findViewById(R.id.integral_tab_two_layout);

		signinTabText = (TextView)rootView.findViewById(R.id.integral_tab_header_one_text);
		exchangeTabText = (TextView)rootView.findViewById(R.id.integral_tab_header_two_text);

		integralIcon = (ImageView) rootView.findViewById(R.id.integral_info_integral);

		signinIcon = (ImageView) rootView.findViewById(R.id.integral_tab_signin_result_indicator);
		signinIcon.setVisibility(View.GONE);
		progressBar = (CircleProgressBar)rootView.findViewById(R.id.integral_tab_signin_progress_bar);
		signinEntry = (RelativeLayout)rootView.findViewById(R.id.integral_tab_signin_bg);
		signinStatusText = (TextView)rootView.findViewById(R.id.integral_tab_signin_result_text);
		integralText = (TextView)rootView.findViewById(R.id.integral_tab_signin_integration_text);

		// The loop bounds match the seven day ids and the four exchange ids.
		for (int i = 0; i < 7; ++i) {
			dayButtons[i] = (Button)rootView.findViewById(dayButtonIds[i]);
		}

		for (int i = 0; i < 4; ++i) {
			exchangeButtons[i] = (Button)rootView.findViewById(exchangeButtonIds[i]);
			exchangeImages[i] = (ImageView)rootView.findViewById(exchangeImageIds[i]);
			exchangePointTexts[i] = (TextView)rootView.findViewById(exchangePointTextIds[i]);
			exchangeButtons[i].setOnClickListener(new ExchangeClickListener(this, i));
		}

		taskEntry.setOnClickListener(this);

		gameEntry.setOnClickListener(this);

		signinEntry.setOnClickListener(this);

		integralIcon.setOnClickListener(this);
		signinTabButton.setOnClickListener(this);

		exchangeTabButton.setOnClickListener(this);

		helpButton.setOnClickListener(this);

		profileEntry.setOnClickListener(this);

		communityEntry.setOnClickListener(this);

		// The calendar layout is inflated without a parent because it is shown in the popup, not
		// in the fragment's view tree.
		popupView = getActivity().getLayoutInflater().inflate(R.layout.integral_tab_signin_calendar_layout, null);
		bindCalendarViews(popupView);
	}

	/**
	 * Fetches this week's sign-in record, which SigninWeekCallback parses into signinWeek before
	 * redrawing progress, balance and day markers. It is called from onResume for a logged-in user
	 * and again after a successful sign-in.
	 */
	void requestSigninWeek(View rootView) {
		String url = ApiUrls.weekSigninLogUrl;
		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new SigninWeekCallback(this));
	}

	/**
	 * Fetches the exchangeable products once per view creation; ForCeremonyCallback fills the four
	 * slots.
	 */
	private void requestForCeremony(View rootView) {
		String url = ApiUrls.exchangeableProductListUrl;
		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new ForCeremonyCallback(this));
	}

	/**
	 * Builds the focusable popup with a translucent background only on first use. It then anchors
	 * the popup below the help button and installs the touch listener that closes it.
	 */
	public void showPopup(){
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
			popupWindow.setFocusable(true);
			//设置背景颜色半透明黑色
			ColorDrawable cd = new ColorDrawable(0x90000000);
			//根据cd设置弹窗的背景颜色
			popupWindow.setBackgroundDrawable(cd);
		}

		//在图片下方显示
		popupWindow.showAsDropDown(helpButton);

		popupWindow.showAsDropDown(helpButton,0,0);

		//为布局设置一个OnTouchListener
		popupView.setOnTouchListener(new PopupTouchListener(this));
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		setHasOptionsMenu(true);

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootView = inflater.inflate(R.layout.integral_fragment_layout, container, false);
		bindViews(rootView);
		// The exchange tab is the default, and onResume may switch tabs when the launch arguments
		// ask for it.
		selectTabTwo();
		// gson must exist before either network reply arrives, since both callbacks parse with it.
		gson = new Gson();
		helper = new TipDialog(getActivity());
		requestForCeremony(rootView);
		// The calendar is set up last, after bindViews has bound the popup's calendar views.
		setupCalendar();
		return rootView;
	}

	@Override
	public void onResume() {
		Log.d(LOG_TAG, "onResume");

		// The user is read on every resume, so logging in on another screen takes effect when the
		// user returns here.
		user = ((MyApplication)getActivity().getApplication()).getUserData();
		Log.d(LOG_TAG, "onResume:"+user);

		if (user != null) {
			requestSigninWeek(rootView);
		} else {
			resetSigninView();
		}

		// ARG_MODE 1 selects the sign-in tab and 2 selects the exchange tab. Any other value, or a
		// missing key (which reads as 0), keeps the current tab.
		if (launchArgs != null) {
			int mode = launchArgs.getInt("ARG_MODE", 0);
			switch (mode) {
				case 1:
					selectTabOne();
					break;
				case 2:
					selectTabTwo();
					break;
				default:
					// Do nothing
					break;
			}
		}

		super.onResume();
	}

	public void setLaunchArgs(Bundle arguments) {
		launchArgs = arguments;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.integral_help_button:
				showPopup();
				break;
			case R.id.integral_tab_header_one:
				selectTabOne();
				break;
			case R.id.integral_tab_header_two:
				selectTabTwo();
				break;
			// Logged-in users go to the points detail page; everyone else goes to login.
			case R.id.integral_info_integral:
				if(user != null) {
					Intent intent = new Intent(MyApplication.getInstance(), IntegralDetailsActivity.class);
					startActivity(intent);
				}else {
					Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
					startActivity(intent);
				}
				break;
			// Signing in needs a logged-in user. Otherwise login opens with the extra flag set to
			// 3.
			case R.id.integral_tab_signin_bg:
				if(user != null){
					requestSignin();
				} else{
					Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
					intent.putExtra("flag", 3);
					startActivity(intent);
				}
				break;

			// The profile and community entries check for a token stored in shared preferences,
			// not for the in-memory user.
			case R.id.integral_tab_profile_entry:
				if (SharedPrefsHelper.getString2(getActivity(), "token") != null) {
					Intent intent = new Intent(MyApplication.getInstance(), PersonInformationActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.integral_tab_community_entry:
				if (SharedPrefsHelper.getString2(getActivity(), "token") != null) {
					Intent intent = new Intent(MyApplication.getInstance(), CommunityActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
					startActivity(intent);
				}
				break;
			// Logged-in users get the game web page with the game extra set to true; everyone else
			// goes to login.
			case R.id.integral_tab_game_entry:
				if(user != null) {
					Intent intent = new Intent(MyApplication.getInstance(), GameWebView.class);
			 		intent.putExtra("webUrl", "http://www.shop.example/candyrain2");
					intent.putExtra("game",true);
					startActivity(intent);
				} else {
					Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.integral_tab_task_entry:
				if(user != null) {
					Intent intent = new Intent(MyApplication.getInstance(), TaskAllActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
					startActivity(intent);
				}
				break;
			// Opens the points rules page in the web view with its own title; this entry needs no
			// login.
			case R.id.rule_button:
				// Load integral rule url.
				Intent webIntent = new Intent(MyApplication.getInstance(), WebViewActivity.class);
				webIntent.putExtra("titlename", "积分说明");
				webIntent.putExtra("webUrl", "http://www.shop.example/help/?id=3075");
				startActivity(webIntent);
				break;
			default:
				// Do nothing
				break;
		}
	}
}
