/*
 * Shows a loose diamond looked up by the code passed in the intent, together with ring settings
 * held in displayRings. The user can reorder those settings, choose a specification for one and
 * add the result to the cart. onCreate checks the code, binds the views and asks DiamondDataHelper
 * for data, which is answered by MatchRingDataCallback. Two popups built on first use either
 * reorder displayRings or reset it from allRings. Every click, including those inside the popups,
 * arrives in onClick. A chosen specification returns through onActivityResult, is stored per ring
 * in stockByRing, and feeds both the total price and the cart request.
 */
package com.example.csmall.module.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Activity.DiamondCustomeActivity;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.CustomerServiceDialog;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.DiamondDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.business.specification.SpecificationHelper;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.diamond.DiamondModel.Data;
import com.example.csmall.model.diamond.DiamondModel.DiamondDetail;
import com.example.csmall.model.diamond.DiamondModel.RingModel;
import com.example.csmall.model.diamond.DiamondModel.StockInfo;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据裸钻编号匹配戒托界面
 */
public class MatchRingActivity extends TopBarLoadingActivity implements View.OnClickListener{

	private static final String TAG = "MatchRingActivity";

    /**
     * Static, so a single reference serves every instance of this screen.
     */
    public static final ImageLoader imageLoader = ImageLoader.getInstance();

	// 上下文对象
	private Context context;
	// 根据裸钻编号匹配戒托PopupWindows

    private PopupWindow filterPopup;
	// xml中声明的控件
	private Button subscribeButton;
	private ListView ringListView;
	private TextView filterButton;
	private TextView sortButton;
	private TextView subscribeButtonView;
	private LinearLayout headerLayout;
	
	// 裸钻Image
	ImageView ringImageView;
	// 裸钻名称
	TextView nameTextView;
	// 裸钻价格
	TextView priceTextView;
	// 裸钻详情
	TextView detailTextView;
	// 裸钻总价
	TextView totalPriceTextView;
	// 裸钻品牌
	TextView brandTextView;
	// 裸钻规格
	TextView specTextView;
	// 裸钻库存
	TextView totalTextView;
	// 裸钻库存
	TextView stockTextView;
	// 根据裸钻匹配戒托列表原Adapter
	MatchRingResultAdapter ringAdapter;
	// 匹配戒托排序PopupWindows

	PopupWindow sortPopup;
	// 服务器接口返回数据
	DiamondDetail detail;
	/**
	 * Base amount that updateTotalPrice adds each specification price to.
	 */
	double ringPrice;

	// 价格格式
	DecimalFormat priceFormat = new DecimalFormat("0.00");
	// 编号
	String code;
	// 可供选择戒托列表
	List<RingModel> displayRings;
	// 全部戒托列表
	List<RingModel> allRings;
	// 接口参数
	Map<String, String> params;
	// 当前选中戒托
	RingModel currentRing;

	// 戒托与库存对应关系
	Map<RingModel, StockInfo> stockByRing = new HashMap<RingModel, StockInfo>();

	List<String> ringNames = new ArrayList<String>();
	
	/**
	 * Receives the outcome of the cart request made by either subscribe path in onClick.
	 */
	private ForegroundListener specCallback = new MatchRingSubmitCallback(this);
	
	/**
	 * Receives the diamond data requested in onCreate. The request only holds it through a
	 * WeakReference, so this field is what keeps the callback reachable while the activity lives.
	 */
	private ResultListener<Data> dataCallback = new MatchRingDataCallback(this);
	
	private MatchRingFilterAdapter sortAdapter;

	/**
	 * Builds the sort popup on first use and later only shows it again under the anchor. Its clear
	 * entry reports to onClick as R.id.cleark_sort, and its list rows go to
	 * MatchRingItemClickListener.
	 */
	private void showSortMenu(View anchor) {
		if(sortPopup == null) {
			View content = LayoutInflater.from(context).inflate(
					R.layout.filter_layout, null);

            TextView clear = (TextView) content.findViewById(R.id.cleark_sort);
            ListView sortListView = (ListView) content.findViewById(R.id.listview_sort);

            sortAdapter = new MatchRingFilterAdapter(this, this);
            sortListView.setAdapter(sortAdapter);

            clear.setOnClickListener(this);

            sortListView.setOnItemClickListener(new MatchRingItemClickListener(this));

            // The popup is as wide as the anchor button. Making it focusable with a background
            // drawable lets a touch outside dismiss it.
            sortPopup = new PopupWindow(content, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sortPopup.setTouchable(true);
            sortPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.drop_down_integration));
        }
        sortPopup.showAsDropDown(anchor, 0, 0);
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchring_layout);
		
		Intent intent = getIntent();
		// A missing intent or an empty code closes the screen before any view lookup or request,
		// so later code can rely on code being non-empty.
		if(intent == null) {
			ToastUtils.showToast("intent参数为空，无法打开");
			finish();
			return;
		}
		code = intent.getStringExtra("BUNDLE_KEY_PARAM");
		if(TextUtils.isEmpty(code)) {
			ToastUtils.showToast("code参数为空，无法打开");
			finish();
		} else {
			// 初始化控件并加载数据
			initViews();
			// The request only gets a WeakReference to the callback; the dataCallback field holds
			// the strong reference.
			DiamondDataHelper.loadDiamondData(code, new WeakReference<>(dataCallback));
		}
	}

	//初始化控件
	private void initViews() {
		
		// Both popup builders inflate with context, so they depend on initViews having run first.
		context = this;
		headerLayout = (LinearLayout) findViewById(R.id.match_ring_header_layout);
		brandTextView = (TextView) findViewById(R.id.diamond_brand);
		nameTextView = (TextView) findViewById(R.id.diamond_name);
		priceTextView = (TextView) findViewById(R.id.diamond_price);
		specTextView = (TextView) findViewById(R.id.diamond_spec);
		stockTextView = (TextView) findViewById(R.id.diamond_stock);
		totalPriceTextView = (TextView) findViewById(R.id.item_total_price);
		totalTextView = (TextView) findViewById(R.id.diamond_stock_title);
		detailTextView = (TextView) findViewById(R.id.diamond_detail);
		ringImageView = (ImageView) findViewById(R.id.diamond_image);
		ringListView = (ListView) findViewById(R.id.ring_listview);
		subscribeButton = (Button) findViewById(R.id.match_ring_detail_btn);
		subscribeButtonView = (TextView) findViewById(R.id.match_ring_detail_price_btn);
		
		sortButton = (TextView) findViewById(R.id.ring_sort_menu);
		filterButton = (TextView) findViewById(R.id.ring_filter_menu);
		
		ringAdapter = new MatchRingResultAdapter(this, this);
		ringListView.setAdapter(ringAdapter);
		
		sortButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		subscribeButtonView.setOnClickListener(this);
		subscribeButton.setOnClickListener(this);
		// Every button, including the header, goes to the single onClick switch.
		headerLayout.setOnClickListener(this);
	}

    /**
     * Parses the price string and adds it to ringPrice. For example, ringPrice 1200.5 plus "300"
     * gives 1500.5, shown as "¥1500.50" through the 0.00 format. A string that is not a number
     * throws NumberFormatException.
     */
    void updateTotalPrice(String spec2Price) {
        double price2 = Double.valueOf(spec2Price);
        double totalPrice = ringPrice + price2;
        totalPriceTextView.setText("¥" + priceFormat.format(totalPrice));
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, missing data or no current ring leaves the stored choices unchanged.
		if (resultCode != RESULT_OK) {
			AppLog.warn(TAG, "resultCode != RESULT_OK");
			return;
		}
		if (data == null) {
			AppLog.warn(TAG, "data == null");
			return;
		}
		if (currentRing == null) {
			AppLog.warn(TAG, "mCurrentRing == null");
			return;
		}
		AppLog.warn(TAG, "mCurrentRing:" + currentRing + ", id:" + currentRing.id);
		// The SpecificationChoice under BUNDLE_KEY_RESULT carries a stockId that is looked up in
		// the current ring's specTotalStock. The StockInfo found replaces any earlier choice
		// stored for that ring.
		SpecificationChoice result = (SpecificationChoice) data.getExtras().get("BUNDLE_KEY_RESULT");
		StockInfo stock = SpecificationHelper.findStockInfoById(currentRing.stockList.specTotalStock, result.stockId);
		stockByRing.put(currentRing, stock);
		ringAdapter.notifyDataSetChanged();

        // This is a reference comparison. The total is recomputed only when the ring just
        // configured is also the one selected in the list; choices made for other rings are kept
        // for later.
        if(currentRing == ringAdapter.getSelectedRing()) {
            updateTotalPrice(stock.getPriceFalse());
        }
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.ring_sort_menu:
			showSortMenu(v);
			break;
			
		case R.id.cleark:
			// Copies allRings into a new list, which undoes any sort without touching the full
			// list.
			displayRings = new ArrayList<>(allRings);
			if(filterPopup != null && filterPopup.isShowing()) {
				filterPopup.dismiss();
			}
			ringAdapter.notifyDataSetChanged();
			break;
			
		case R.id.sort_diamond_price:
			// Sorts displayRings in place by RingModel's natural order. sort_diamond_size below
			// uses the reverse of the same order, and both refresh the list afterwards.
			Collections.sort(displayRings);
			if(filterPopup != null && filterPopup.isShowing()) {
				filterPopup.dismiss();
			}
			ringAdapter.notifyDataSetChanged();
			break;
			
		case R.id.sort_diamond_size:
			Collections.sort(displayRings, Collections.reverseOrder());
			if(filterPopup != null && filterPopup.isShowing()) {
				filterPopup.dismiss();
			}
			ringAdapter.notifyDataSetChanged();
			break;
			
		case R.id.cleark_sort:
			// Same reset as R.id.cleark, but it closes the sort popup instead of the filter popup.
			displayRings = new ArrayList<>(allRings);
			if(sortPopup != null && sortPopup.isShowing()) {
				sortPopup.dismiss();
			}
			ringAdapter.notifyDataSetChanged();
			break;
			
		case R.id.ring_filter_menu:
			showFilterMenu(v);
			break;

		case R.id.match_ring_detail_price_btn:
			// The event is tracked before the login check, so it is counted even when the user is
			// sent to log in.
			ReportManager.getInstance().trackEvent("CLICK_RING_LIST_SUBSCRIBE");
			
			// If this returns false, the method returns and nothing is added to the cart.
			if(!LoginManager.getInstance().redirectToLoginIfNeeded(this)) {
				return;
			}
			
			// With no ring selected, only the diamond's spec goes to the cart, with a null stock
			// id.
			if(ringAdapter.getSelectedRing() == null) {
				CartHelper.addEntitiesToCart(detail.specId, null, new WeakReference<ForegroundListener>(specCallback));
				return;
			}
			RingModel selectedRing = ringAdapter.getSelectedRing();
			StockInfo selectedStock = stockByRing.get(selectedRing);
			// A selected ring with no stored specification stops here with a prompt, and break
			// leaves the switch without sending a request.
			if(selectedStock == null) {
				ToastUtils.showToast("请先选择戒托属性。");
				break;
			}
			String stockId = selectedStock.id;
			CartHelper.addEntitiesToCart(detail.specId, stockId, new WeakReference<ForegroundListener>(specCallback));
			break;
			
		case R.id.match_ring_detail_btn:
			// Opens DiamondCustomeActivity and closes this screen.
			Intent intent = new Intent(this, DiamondCustomeActivity.class);
			startActivity(intent);
			finish();
			break;
			
		case R.id.match_ring_header_layout:
			CustomerServiceDialog.getInstance().showCallDialog(this);
		}
	}

	/**
	 * Built once, like the sort popup. Its three entries report to onClick by id: cleark resets
	 * the list, sort_diamond_price sorts in natural order and sort_diamond_size sorts in reverse.
	 */
	private void showFilterMenu(View anchor) {
		if(filterPopup == null) {
			View content = LayoutInflater.from(context).inflate(
					R.layout.filterwithours_layout, null);
			
			TextView clearButton = (TextView) content.findViewById(R.id.cleark);
			TextView sortBig = (TextView) content.findViewById(R.id.sort_diamond_size);
			TextView sortSmall = (TextView) content.findViewById(R.id.sort_diamond_price);
			
			clearButton.setOnClickListener(this);
			sortBig.setOnClickListener(this);
			sortSmall.setOnClickListener(this);

			filterPopup = new PopupWindow(content, anchor.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			filterPopup.setTouchable(true);
			filterPopup.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.drop_down_integration));
		}
		filterPopup.showAsDropDown(anchor, 0, 0);
	}

}
