/*
 * Shows a paged list of diamonds with a sort header and a filter popup that is built on first use,
 * and turns the user's choices into query-string fragments appended to ApiUrls.diamondListUrl.
 * onCreate sets price ascending as the default order and loads page 1. loadProducts keeps its
 * suffix in baseQuery, so loadNextPage can request later pages with the same filters and order.
 * The popup is built only once model is set, and its edit fields must exist before applyFilter or
 * confirm run. Sort state lives in checkedOrderId, isDoubleClick and each order button's Boolean
 * tag; filter state lives in orderQuery, appliedQuery and the per-attribute filter strings.
 */
package com.example.csmall.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.DiamondListAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.DiamodCustomModel;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.ui.view.MultiFunctionView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiamondCustomeActivity extends TopBarLoadingActivity
		implements View.OnClickListener {

	static final String TAG = DiamondCustomeActivity.class.getSimpleName();

	/**
	 * Set by onClick before each dispatch. It is true when the clicked view's id equals
	 * checkedOrderId, which tells handleOrderClick to flip the direction of the current sort
	 * instead of switching sort keys.
	 */
	private boolean isDoubleClick = false;
	/**
	 * Built by the first showScreenWindow call that finds model set, then reused, so typed values
	 * and selections survive between openings.
	 */
	private PopupWindow screenPopup;
	Activity hostActivity;
	DiamodCustomModel model;
	/**
	 * Suffix passed to the latest loadProducts call. loadNextPage appends it after the incremented
	 * page so later pages keep the same order and filters; it is null until the first load.
	 */
	private String baseQuery;
	/**
	 * Filter parameters saved when the popup is confirmed, without the order part.
	 * handleOrderClick puts them before a new order fragment so changing the sort keeps the
	 * filters.
	 */
	private String appliedQuery;
	/**
	 * Current sort fragment such as "&order=price_asc", which is also its starting value from
	 * onCreate. applyFilter and the confirm button send no request while it is null.
	 */
	private String orderQuery;
	/**
	 * Per-attribute fragments such as "&color=X", set by selectFilter. Null means the attribute is
	 * not filtered; when set they are appended after the range or extraFilter part.
	 */
	private String colorFilter;
	private String cutFilter;
	private String neatnessFilter;
	Dialog loadingDialog;
	private EditText priceStartEdit;
	private EditText priceEndEdit;
	private EditText karatStartEdit;
	private EditText karatEndEdit;
	private TextView priceRangeText;
	private TextView karatRangeText;
	private MultiFunctionView colorView;
	private MultiFunctionView neatnessView;
	private MultiFunctionView cutView;
	private RadioButton orderPriceButton;
	private RadioButton orderKaratButton;
	private RadioButton orderColorButton;
	private RadioButton orderNeatnessButton;
	/**
	 * Id of the order button applied last; onClick compares against it to detect a repeated click.
	 */
	private int checkedOrderId;
	/**
	 * Maps a shape label to its icon drawable. Only shapes found here with a non-zero id get a
	 * button in the popup; the map is filled at the end of onCreate, before any click can build
	 * the popup.
	 */
	private Map<String, Integer> shapeIcons = new HashMap<String, Integer>();
	private RadioGroup orderGroup;
	private Button resetButton;
	private Button confirmButton;
	private RadioGroup neatnessGroup;
	private RadioGroup colorGroup;
	private RadioGroup shapeGroup;
	private RadioGroup cutGroup;
	TextView screenTitle;
	private View headerView;
	PullToRefreshListView listView;
	DiamondListAdapter dataSource;
	/**
	 * When non-null it replaces the price and karat range parameters entirely in applyFilter and
	 * confirm; reset sets it back to null.
	 */
	String extraFilter;
	/**
	 * 1-based page number sent as ?page=. It is reset to 1 on a sort change or confirm and
	 * advanced by loadNextPage.
	 */
	int page = 1;
	/**
	 * One listener instance shared by all four range fields.
	 */
	private View.OnFocusChangeListener focusListener = new DiamondCustomeFocusListener(
			this);
	private ImageView logoView;
	LinearLayout filterBar;
	LoadingView loadingView2;

	/**
	 * Maps an order button to its sort key and appends the direction: flag true gives asc, false
	 * gives desc. For example, the karat button with true yields "&order=karat_asc". An id outside
	 * the four order buttons returns null, and handleOrderClick then sends no request.
	 */
	private String buildOrderQuery(RadioButton button, Boolean flag) {
		String orderParameter = null;
		int id = button.getId();
		switch (id) {
		case R.id.order_price:
			orderParameter = "&order=price_";
			break;
		case R.id.order_karat:
			orderParameter = "&order=karat_";
			break;
		case R.id.order_neatness:
			orderParameter = "&order=neatness_";
			break;
		case R.id.order_color:
			orderParameter = "&order=color_";
			break;
		default:
			break;
		}
		if (orderParameter != null) {
			if (!flag) {
				orderParameter = orderParameter + "desc";
			} else {
				orderParameter = orderParameter + "asc";
			}
		}
		return orderParameter;
	}

	/**
	 * Shows the filter popup below v, building it first when needed. Building needs model, because
	 * its attribute list decides which sections (color, neatness, cut, shape) become visible;
	 * attributes with any other key are ignored. While model is null nothing is shown, and a later
	 * call tries again.
	 */
	private void showScreenWindow(View v) {
		Log.d(TAG, "showScreenWindow ");
		if (screenPopup != null) {
			screenPopup.showAsDropDown(v, 0, 0);
		} else {

			if (model != null) {
				LayoutInflater inflater = LayoutInflater.from(this);
				final View windwos = inflater.inflate(
						R.layout.product_screen_popup, null);

				LinearLayout screenLayout = (LinearLayout) windwos
						.findViewById(R.id.screen_layout);
				View.OnTouchListener touchListener = new DiamondCustomeTouchListener(
						this, screenLayout);
				screenLayout.setOnTouchListener(touchListener);
				// 设置弹出窗体的大小
				DisplayMetrics dm2 = new DisplayMetrics();
				// hostActivity is assigned in loadProducts, which onCreate calls, so it is set
				// before the top bar can be clicked.
				hostActivity.getWindowManager().getDefaultDisplay()
						.getMetrics(dm2);
				int widthVal = dm2.widthPixels;
				int highVal = dm2.heightPixels;
				screenTitle = (TextView) windwos
						.findViewById(R.id.product_screen_title);
				priceStartEdit = (EditText) windwos
						.findViewById(R.id.screen_price_from_edit);
				priceStartEdit.setOnFocusChangeListener(focusListener);
				priceEndEdit = (EditText) windwos
						.findViewById(R.id.screen_price_to_edit);
				priceEndEdit.setOnFocusChangeListener(focusListener);

				karatStartEdit = (EditText) windwos
						.findViewById(R.id.screen_karat_from_edit);
				karatStartEdit.setOnFocusChangeListener(focusListener);
				karatEndEdit = (EditText) windwos
						.findViewById(R.id.screen_karat_to_edit);
				karatEndEdit.setOnFocusChangeListener(focusListener);

				karatRangeText = (TextView) windwos
						.findViewById(R.id.karat_hint);
				priceRangeText = (TextView) windwos
						.findViewById(R.id.price_hint);
				resetButton = (Button) windwos.findViewById(R.id.screen_reset);
				resetButton.setOnClickListener(this);
				confirmButton = (Button) windwos
						.findViewById(R.id.screen_confirm);
				confirmButton.setOnClickListener(this);

				for (int i = 0, size = model.data.attr.size(); i < size; i++) {
					DiamodCustomModel.DataAttr attr = model.data.attr.get(i);
					// section of the popup that shows this attribute, if any
					LinearLayout attrLayout;
					if (attr.key.equals("color")) {
						attrLayout = (LinearLayout) windwos
								.findViewById(R.id.color_layout);
						colorView = (MultiFunctionView) windwos
								.findViewById(R.id.multi_color);
						colorView.setData(attr.list, null);
						colorView.setOnClickListen(new ColorClickListener(this,
								attr));
						// colorGroup stays null, so reset skips it and clears the color choice
						// through colorView instead.
						colorGroup = null;
					} else if (attr.key.equals("neatness")) {
						attrLayout = (LinearLayout) windwos
								.findViewById(R.id.neatness_layout);
						neatnessGroup = (RadioGroup) windwos
								.findViewById(R.id.neatness_group);
						neatnessView = (MultiFunctionView) windwos
								.findViewById(R.id.multi_neatness);
						neatnessView.setData(attr.list, null);
						neatnessView
								.setOnClickListen(new NeatnessClickListener(
										this, attr));
					} else if (attr.key.equals("cut")) {
						attrLayout = (LinearLayout) windwos
								.findViewById(R.id.cut_layout);
						cutGroup = (RadioGroup) windwos
								.findViewById(R.id.cut_group);
						cutView = (MultiFunctionView) windwos
								.findViewById(R.id.multi_cut);
						cutView.setData(attr.list, null);
						cutView.setOnClickListen(new DiamondAttrSelectListener(
								this, attr));
					} else if (attr.key.equals("shape")) {
						attrLayout = (LinearLayout) windwos
								.findViewById(R.id.shape_layout);
						shapeGroup = (RadioGroup) windwos
								.findViewById(R.id.shape_gourp);
					} else {
						attrLayout = null;
					}
					if (attrLayout != null) {
						attrLayout.setVisibility(View.VISIBLE);
						if (attr.key.equals("shape")) {

							// Each shape becomes a radio button with its icon below the text;
							// shapes missing from shapeIcons get no button.
							for (String shape : attr.list) {
								Integer sourceRes = shapeIcons.get(shape);
								if (sourceRes != null && sourceRes != 0) {
									RadioButton button = new RadioButton(this);
									RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
											DisplayUtil.dpToPx(60.0F),
											DisplayUtil.dpToPx(80.0F));
									params.setMargins(0, 0, 0, 0);
									button.setLayoutParams(params);
									button.setPadding(0, 10, 0, 20);
									button.setGravity(Gravity.CENTER);
									button.setTag(false);
									button.setTextColor(Color.BLACK);
									button.setText(shape);
									button.setCompoundDrawablesWithIntrinsicBounds(
											null,
											null,
											null,
											getResources().getDrawable(
													sourceRes));
									// A fully transparent ColorDrawable (color 0) replaces the
									// radio circle so only the text and icon show.
									ColorDrawable cd = new ColorDrawable(0);
									button.setButtonDrawable(cd);
									ShapeClickListener listener = new ShapeClickListener(
											this);
									button.setOnClickListener(listener);
									shapeGroup.addView(button);
								}
							}
						}
					}
				}

				// The height leaves room for the top bar plus 15 px: on a 1920 px tall display
				// with a 144 px bar the popup is 1920 - 159 = 1761 px. The last argument true
				// makes the popup focusable so the edit fields can take input.
				screenPopup = new PopupWindow(windwos, widthVal, highVal
						- (topBar.getHeight() + 15), true);
				screenPopup.setTouchable(true);// 设置该申明才能在popupwindow中响应控件
				screenPopup.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_popup_window));
			}
			if (screenPopup != null) {
				screenPopup.showAsDropDown(v, 0, 0);
			}
		}
	}

	/**
	 * Applies a click on one of the four order buttons. A repeated click on the selected button
	 * flips its direction using the tag: tag true gives ascending and stores false, tag false
	 * gives descending and stores true. A click on a different button resets the others through
	 * updateOrderButtons and always starts descending. Paging restarts at 1, and the list reloads
	 * with appliedQuery, when present, followed by the new order.
	 */
	private void handleOrderClick(RadioButton button) {
		resetOrderTextColors();
		page = 1;
		Log.d(TAG, "mDoubleClick = " + isDoubleClick);
		Boolean isAsc = false;
		// clicking the already selected order button toggles the sort direction
		if (isDoubleClick) {
			Boolean tag = (Boolean) button.getTag();
			Log.d(TAG, "tag = " + tag);
			Boolean tag2 = (Boolean) button.getTag();
			if (tag2) {
				Drawable img = getResources().getDrawable(
						R.drawable.saixuan_ic_tight);
				button.setTag(false);
				isAsc = true;
				button.setCompoundDrawablesWithIntrinsicBounds(null, null, img,
						null);
				button.setCompoundDrawables(null, null, img, null);
			} else {
				Drawable upImg = getResources().getDrawable(
						R.drawable.saixuan_ic_downward);
				button.setCompoundDrawablesWithIntrinsicBounds(null, null,
						upImg, null);
				isAsc = false;
				button.setTag(true);
			}
		} else {
			updateOrderButtons(button);
		}
		orderQuery = buildOrderQuery(button, isAsc);

		if (orderQuery != null) {
			if (appliedQuery != null && !appliedQuery.equals("")) {
				loadProducts(appliedQuery+orderQuery);
			}else{
				loadProducts(orderQuery);
			}
		}
		// Recorded after the request so the next click on this button counts as a repeat.
		checkedOrderId = button.getId();
		button.setTextColor(Color.WHITE);
	}

	/**
	 * Stores the fragment for one attribute and then sends the combined filter at once through
	 * applyFilter. A position of -1 clears that attribute, so ("cut", "X", v, -1) sets cutFilter
	 * to null. Keys other than color, neatness and cut change nothing but still trigger
	 * applyFilter.
	 */
	final void selectFilter(String key, String keyValue, final View v,
			int position) {
		Log.d(TAG, "key = " + key + " - " + keyValue);
		if (key.equals("color")) {
			colorFilter = "&color=" + keyValue;
			if (position == -1) {
				colorFilter = null;
			}
		} else if (key.equals("neatness")) {
			neatnessFilter = "&neatness=" + keyValue;
			if (position == -1) {
				neatnessFilter = null;
			}
		} else if (key.equals("cut")) {
			cutFilter = "&cut=" + keyValue;
			if (position == -1) {
				cutFilter = null;
			}
		}
		applyFilter();

	}

	/**
	 * Puts every order button except the clicked one back to tag true with the downward icon. A
	 * later first click on one of them sorts descending, and a second click then sorts ascending.
	 * The clicked button keeps its own tag and icon. All four buttons must already be assigned by
	 * initViews.
	 */
	private void updateOrderButtons(RadioButton button2) {
		if (button2 != null) {
			Log.d(TAG, "initRadioButton ... ");
			Drawable downImg = getResources().getDrawable(
					R.drawable.saixuan_ic_downward);
			if (button2.getId() != orderNeatnessButton.getId()) {
				orderNeatnessButton.setTag(true);
				orderNeatnessButton.setCompoundDrawablesWithIntrinsicBounds(
						null, null, downImg, null);
			}
			if (button2.getId() != orderPriceButton.getId()) {
				orderPriceButton.setTag(true);
				orderPriceButton.setCompoundDrawablesWithIntrinsicBounds(null,
						null, downImg, null);
			}
			if (button2.getId() != orderKaratButton.getId()) {
				orderKaratButton.setTag(true);
				orderKaratButton.setCompoundDrawablesWithIntrinsicBounds(null,
						null, downImg, null);
			}
			if (button2.getId() != orderColorButton.getId()) {
				orderColorButton.setTag(true);
				orderColorButton.setCompoundDrawablesWithIntrinsicBounds(null,
						null, downImg, null);
			}
		}
	}

	/**
	 * Expects a JSON object with a boolean success and a data array. When success is true, the
	 * imageUrl of the first element is loaded into the header logo. A missing or null success
	 * leaves the logo unchanged, and a malformed body or an empty data array ends in the catch
	 * branch, which only logs.
	 */
	void loadLogoImage(String result) {
		try {
			JSONObject object = new JSONObject(result);
			if (!object.isNull("success")) {
				boolean success = object.getBoolean("success");
				if (success) {
					JSONArray array = object.getJSONArray("data");
					JSONObject atrrObject = array.getJSONObject(0);
					String urlString = atrrObject.getString("imageUrl");
					Log.d(TAG, "logo imageUrl = " + urlString);
					ImageLoader.getInstance().displayImage(urlString, logoView);
				}
			}
		} catch (JSONException e) {
			Log.d(TAG, "JSONException  " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Starts a list request for the current page with the given suffix, shows the loading dialog
	 * and keeps the suffix in baseQuery for loadNextPage. Callers set page to 1 when the query
	 * changes; with page 1 and "&order=price_asc" the URL is diamondListUrl +
	 * "?page=1&order=price_asc".
	 */
	final void loadProducts(String string) {
		if (listView != null)
			listView.setMode(Mode.PULL_FROM_END);
		loadingDialog.show();
		// showScreenWindow reads the window manager through hostActivity, so this must be set
		// before the popup is first built.
		hostActivity = this;
		baseQuery = string;
		String urlString = ApiUrls.diamondListUrl + "?page=" + page + string;
		Log.d(TAG, "URL = " + urlString);
		HttpHelper.get(urlString, new DiamondLoadCallback(this,string));
	}

	private void loadFilterData() {
		String url = ApiUrls.diamondBannerTopUrl;
		HttpHelper.get(url, new DiamondCustomeCallback(this));
	}

	/**
	 * Inflates the list header with the four order buttons and wires the pull-to-refresh list.
	 * Price starts checked, white and with tag false, while the others start with tag true,
	 * matching the default price ascending order set in onCreate. checkedOrderId is set so that a
	 * first click on price counts as a repeat and switches it to descending.
	 */
	private void initViews() {
		headerView = View.inflate(this,
				R.layout.activity_diamond_custome_header, null);
		orderGroup = (RadioGroup) headerView
				.findViewById(R.id.order_by_values_group);
		filterBar = (LinearLayout) findViewById(R.id.filter_bar);
		orderPriceButton = (RadioButton) headerView
				.findViewById(R.id.order_price);
		orderPriceButton.setTag(false);
		orderPriceButton.setOnClickListener(this);
		orderKaratButton = (RadioButton) headerView
				.findViewById(R.id.order_karat);
		orderKaratButton.setTag(true);
		orderKaratButton.setOnClickListener(this);
		orderColorButton = (RadioButton) headerView
				.findViewById(R.id.order_color);
		orderColorButton.setTag(true);
		orderColorButton.setOnClickListener(this);
		orderNeatnessButton = (RadioButton) headerView
				.findViewById(R.id.order_neatness);
		orderNeatnessButton.setTag(true);
		orderNeatnessButton.setOnClickListener(this);
		loadingView2 = (LoadingView) findViewById(R.id.filter_bar_loading);
		listView = (PullToRefreshListView) findViewById(R.id.pull_list);
		listView.setOnRefreshListener(new DiamondRefreshListener(this));
		listView.setMode(Mode.PULL_FROM_END);
		logoView = (ImageView) headerView
				.findViewById(R.id.content_diamond_logo);
		ViewAlphaUtil.applyRatio(logoView, 0.44f);
		orderGroup.check(R.id.order_price);
		checkedOrderId = R.id.order_price;
		orderPriceButton.setTextColor(Color.WHITE);
		listView.a(headerView);
	}

	/**
	 * Fetches the next page with the same suffix as the last loadProducts call, and does nothing
	 * before that first call. page is advanced before the URL is built, so after a load of page 1
	 * the request asks for page=2.
	 */
	final void loadNextPage() {
		if (baseQuery != null) {
			page++;
			String urlString = ApiUrls.diamondListUrl + "?page=" + page
					+ baseQuery;
			Log.d(TAG, "URL >>> = " + urlString);
			HttpHelper.get(urlString, new DiamondCustomeListCallback(this));
		}
	}

	/**
	 * Turns every order button's text black; handleOrderClick then makes only the clicked one
	 * white.
	 */
	private void resetOrderTextColors() {
		if (orderNeatnessButton != null) {
			orderNeatnessButton.setTextColor(Color.BLACK);
		}
		if (orderPriceButton != null) {
			orderPriceButton.setTextColor(Color.BLACK);
		}
		if (orderKaratButton != null) {
			orderKaratButton.setTextColor(Color.BLACK);
		}
		if (orderColorButton != null) {
			orderColorButton.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Builds the filter part from the four range fields, extraFilter and the attribute fragments,
	 * then requests it with the current order through DiamondCustomeCountCallback. Unlike confirm,
	 * it does not touch page, appliedQuery or baseQuery. Example: a lower price of "1000", color
	 * fragment "&color=X" and order "&order=price_asc" on page 1 give diamondListUrl +
	 * "?page=1&order=price_asc&ps=1000&color=X". The popup must already be built, because the
	 * range fields are read first.
	 */
	final void applyFilter() {
		String connect = "";
		String lowPrice = priceStartEdit.getText().toString();
		String highPrice = priceEndEdit.getText().toString();
		String lowKarat = karatStartEdit.getText().toString();
		String highKarat = karatEndEdit.getText().toString();

		if (!"".equals(lowPrice)) {
			connect = "&ps=" + lowPrice;
		}
		if (!"".equals(highPrice)) {
			connect += "&pe=" + highPrice;
		}
		if (!"".equals(lowKarat)) {
			connect += "&l_karat=" + lowKarat;
		}
		if (!"".equals(highKarat)) {
			connect += "&r_karat=" + highKarat;
		}

		// extraFilter replaces the range parameters collected above instead of adding to them.
		if (extraFilter != null) {
			connect = extraFilter;
		}

		if (cutFilter != null) {
			connect += cutFilter;
		}
		if (neatnessFilter != null) {
			connect += neatnessFilter;
		}
		if (colorFilter != null) {
			connect += colorFilter;
		}

		// No request is sent without an order; the order fragment comes first, right after the
		// page parameter.
		if (orderQuery != null) {

			connect = orderQuery + connect;
			String url = ApiUrls.diamondListUrl + "?page=" + page + connect;
			HttpHelper
					.get(url, new DiamondCustomeCountCallback(this));
		}
	}

	/**
	 * Refreshes the hint texts under the range fields, using 1000 to 200000 RMB and 0.3 to 5 ct
	 * for empty bounds. With only the upper price set to 50000, the price hint reads
	 * "*从1000至50000RMB".
	 */
	final void updatePriceHints() {
		String lowPrice = priceStartEdit.getText().toString();
		String highPrice = priceEndEdit.getText().toString();
		String lowKarat = karatStartEdit.getText().toString();
		String highKarat = karatEndEdit.getText().toString();

		lowPrice = lowPrice.equals("") ? "1000" : lowPrice;
		highPrice = highPrice.equals("") ? "200000" : highPrice;
		priceRangeText.setText("*" + "从" + lowPrice + "至" + highPrice + "RMB");

		lowKarat = lowKarat.equals("") ? "0.3" : lowKarat;
		highKarat = highKarat.equals("") ? "5" : highKarat;
		karatRangeText.setText("*" + "从" + lowKarat + "至" + highKarat + "ct");
	}

	/**
	 * Single click handler for the top bar, the popup's reset and confirm buttons and the four
	 * order buttons. isDoubleClick is recomputed for every click except the top bar's, although
	 * only the order cases read it.
	 */
	@Override
	public void onClick(View v) {
		Log.d(TAG, "onClick ... ");
		if (v.getId() == topBar.getId()) {
			showScreenWindow(v);
		} else {
			int btnId = v.getId();
			if (checkedOrderId != btnId) {
				isDoubleClick = false;
			} else {
				isDoubleClick = true;
			}
			switch (v.getId()) {
			// Clears every range field, filter fragment and selection, then queries again through
			// applyFilter; appliedQuery keeps its last confirmed value.
			case R.id.screen_reset:
				priceStartEdit.setText("");
				priceEndEdit.setText("");
				karatEndEdit.setText("");
				karatStartEdit.setText("");
				extraFilter = null;
				colorFilter = null;
				neatnessFilter = null;
				cutFilter = null;

				if (colorGroup != null) {
					colorGroup.clearCheck();
				}
				if (cutGroup != null) {
					cutGroup.clearCheck();
				}
				if (neatnessGroup != null) {
					neatnessGroup.clearCheck();
				}
				if (shapeGroup != null) {
					shapeGroup.clearCheck();
				}
				if (cutView != null) {
					cutView.clearSelection();
				}
				if (colorView != null) {
					colorView.clearSelection();
				}
				if (neatnessView != null) {
					neatnessView.clearSelection();
				}
				applyFilter();
				break;
			// Builds the same filter string as applyFilter, stores it in appliedQuery for later
			// sort changes, restarts at page 1 and reloads the list, then closes the popup.
			case R.id.screen_confirm:
				String connect = "";
				String lowPrice = priceStartEdit.getText().toString();
				String highPrice = priceEndEdit.getText().toString();
				String lowKarat = karatStartEdit.getText().toString();
				String highKarat = karatEndEdit.getText().toString();
				updatePriceHints();
				if (!"".equals(lowPrice)) {
					connect = "&ps=" + lowPrice;
				}
				if (!"".equals(highPrice)) {
					connect += "&pe=" + highPrice;
				}


				if (!"".equals(lowKarat)) {
					connect += "&l_karat=" + lowKarat;
				}
				if (!"".equals(highKarat)) {
					connect += "&r_karat=" + highKarat;
				}
				if (extraFilter != null) {
					connect = extraFilter;
				}
				if (cutFilter != null) {
					connect += cutFilter;
				}
				if (neatnessFilter != null) {
					connect += neatnessFilter;
				}
				if (colorFilter != null) {
					connect += colorFilter;
				}
				Log.d(TAG, "..... URL = " + connect);
				page = 1;
				appliedQuery = connect;
				// With no order set nothing is loaded, though appliedQuery has already been
				// updated.
				if (orderQuery != null) {
					loadProducts(orderQuery+connect);
				}
				if (screenPopup.isShowing()) {
					screenPopup.dismiss();
				}
				break;

			case R.id.order_price:
				handleOrderClick(orderPriceButton);
				break;
			case R.id.order_karat:
				handleOrderClick(orderKaratButton);
				break;
			case R.id.order_color:
				handleOrderClick(orderColorButton);
				break;
			case R.id.order_neatness:
				handleOrderClick(orderNeatnessButton);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The top bar's right text becomes the filter button, and the whole top bar gets this click
	 * handler, which opens the popup. orderQuery is set to price ascending right before the first
	 * load, so the list and the checked price button agree.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = topBar.setRightText("筛选");
		textView.setBackgroundResource(R.drawable.bidding_list_btn_now);
		textView.setPadding(20, 10, 20, 10);
		topBar.setOnClickListener(this);
		setContentView(R.layout.activity_diamond_custome);
		loadingDialog = UiHelper.createLoadingDialog(this, "数据加载中...");
		loadingView.setVisibility(View.GONE);
		initViews();
		loadFilterData();
		orderQuery = "&order=price_asc";
		loadProducts(orderQuery);

		shapeIcons.put("圆形", R.drawable.saixuan_ic_shuyuanxingduo);
		shapeIcons.put("公主方", R.drawable.saixuan_ic_gongzhufang);
		shapeIcons.put("祖母绿", R.drawable.saixuan_ic_zumulu);
		shapeIcons.put("橄榄型", R.drawable.saixuan_ic_ganlanxing);
		shapeIcons.put("椭圆形", R.drawable.saixuan_ic_tuoyuanxing);
		shapeIcons.put("雷迪恩", R.drawable.saixuan_ic_leidian);
		shapeIcons.put("梨型", R.drawable.saixuan_ic_lixing);
		shapeIcons.put("心型", R.drawable.saixuan_ic_xinxing);
		shapeIcons.put("三角形", R.drawable.saixuan_ic_sanjiaoxing);
		shapeIcons.put("火焰玫瑰/垫型", R.drawable.saixuan_ic_dianxing);
	}
}
