package com.example.csmall.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.CommodityListMode;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list and search. Extras "key"/"value" give one fixed query parameter ("k" search text,
 * "b" brand, "o" sort, "cid" coupon); pages of GET productListUrl?page=N&... are appended on
 * pull-up, and the filter sheet narrows the list by brand, attributes and price.
 */
public class CommodityListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener2<ListView> {
	Context context;
	int page = 1;
	String lowPrice = "";
	String keyword;
	private String key;
	private String value;
	private String order;
	CommodityListAdapter adapter;
	List<CommodityListMode.DataList> dataList;
	CommodityListMode commodityMode;
	PullToRefreshListView pullListView;
	LoadingView errorView;
	View emptyView;
	List<CommodityListMode.DataAttr> attrList;
	/** The reply's brands, then the filter grid's rows (maps with "text"). */
	List brandList;
	CommodityFilterAdapter filterAdapter;
	TextView resultCountView;
	final ImageDisplayer imageLoader = new ImageDisplayer();
	private EditText searchEdit;
	private TextView filterButton;
	private View filterPanel;
	private ExpandableListView filterList;

	/** Shows a row picture through the shared image loader. */
	static class ImageDisplayer {
		void a(ImageView view, String url) {
			ImageLoader.getInstance().displayImage(url, view);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_list);
		context = this;
		key = getIntent().getStringExtra("key");
		value = getIntent().getStringExtra("value");
		pullListView = (PullToRefreshListView) findViewById(R.id.mall_list_view);
		pullListView.setOnRefreshListener(this);
		errorView = (LoadingView) findViewById(R.id.loadingView);
		errorView.setErrorClickListener(new CommodityListRetryListener(this));
		emptyView = findViewById(R.id.layout_empty);
		resultCountView = (TextView) findViewById(R.id.screen_select_text);
		searchEdit = (EditText) findViewById(R.id.top_bar_searchev);
		searchEdit.setOnEditorActionListener(new CommoditySearchActionListener(this));
		filterButton = (TextView) findViewById(R.id.tv_filter);
		filterPanel = findViewById(R.id.screen);
		filterList = (ExpandableListView) findViewById(R.id.screen_expand_list);
		EditText priceEdit = (EditText) findViewById(R.id.price_edit);
		priceEdit.addTextChangedListener(new CommodityPriceWatcher(this, priceEdit,
				(TextView) findViewById(R.id.low_price_text)));
		for (int id : new int[] { R.id.top_bar_searchiv, R.id.back_button, R.id.tv_filter,
				R.id.price_low_to_high, R.id.price_high_to_low, R.id.screen_ok, R.id.screen_reset }) {
			findViewById(id).setOnClickListener(this);
		}
		if ("k".equals(key)) {
			searchEdit.setText(value);
		}
		loadData("k".equals(key) ? value : null);
	}

	/** Loads page 1 for the search text and the current filters; the list is replaced. */
	final void loadData(String keyword) {
		this.keyword = keyword;
		page = 1;
		pullListView.setMode(Mode.BOTH);
		HttpHelper.get(ApiUrls.productListUrl + "?page=" + page + getFilterParams(),
				new CommodityListDataCallback(this, keyword));
	}

	/** Searches the text typed in the search box, spaces removed. */
	final void startSearch(String extra) {
		String text = searchEdit.getText().toString().replace(" ", "") + extra;
		if (TextUtils.isEmpty(text)) {
			ToastUtils.showToast("请输入搜索内容");
			return;
		}
		loadData(text);
	}

	/**
	 * "&name=value" pieces (HttpHelper encodes the values): the opening extra, search text, sort,
	 * chosen brand, attributes, price.
	 */
	final String getFilterParams() {
		StringBuilder params = new StringBuilder();
		if (!TextUtils.isEmpty(key) && !"k".equals(key) && !TextUtils.isEmpty(value)) {
			params.append('&').append(key).append('=').append(value);
		}
		if (!TextUtils.isEmpty(keyword)) {
			params.append("&k=").append(keyword);
		}
		if (order != null) {
			params.append("&o=").append(order);
		}
		if (filterAdapter != null) {
			SparseArray<String> selected = filterAdapter.getSelectedValues();
			List<String> attrs = new ArrayList<String>();
			for (int i = 0; i < selected.size(); i++) {
				String id = filterAdapter.getNameToId().get(selected.valueAt(i));
				if (id != null && selected.keyAt(i) == 0) {
					params.append("&b=").append(id);
				} else if (id != null) {
					attrs.add(id);
				}
			}
			if (!attrs.isEmpty()) {
				params.append("&a=").append(TextUtils.join(",", attrs));
			}
		}
		if (!TextUtils.isEmpty(lowPrice)) {
			params.append("&price=").append(lowPrice);
		}
		return params.toString();
	}

	/**
	 * After a reply: an error keeps the error view up and the filter off; a good page hides it and
	 * builds the filter sheet from the first reply's attributes and brands.
	 */
	final void initViewForFilterColor(boolean error) {
		errorView.setVisibility(error ? View.VISIBLE : View.GONE);
		if (!error && filterAdapter == null && attrList != null && !attrList.isEmpty()) {
			filterAdapter = new CommodityFilterAdapter(this, this, attrList,
					new ArrayList<CommodityListMode.DataBrand>(commodityMode.data.brand));
			filterList.setAdapter(filterAdapter);
		}
		filterButton.setEnabled(filterAdapter != null);
		filterButton.setTextColor(filterAdapter != null ? 0xff333333 : 0xff999999);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.top_bar_searchiv:
			startSearch("");
			break;
		case R.id.tv_filter:
			if (filterAdapter == null) {
				break;
			}
			filterPanel.setVisibility(filterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			filterAdapter.reloadList();
			break;
		case R.id.price_low_to_high:
		case R.id.price_high_to_low:
			order = v.getId() == R.id.price_low_to_high ? "price_asc" : "price_desc";
			loadData(keyword);
			break;
		case R.id.screen_reset:
			filterAdapter.getSelectedValues().clear();
			filterAdapter.notifyDataSetChanged();
			filterAdapter.reloadList();
			break;
		case R.id.screen_ok:
			filterPanel.setVisibility(View.GONE);
			loadData(keyword);
			break;
		default:
			break;
		}
	}

	/** Pull down: page 1 again. */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData(keyword);
	}

	/** Pull up: the next page, appended by CommodityListMoreCallback. */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page++;
		HttpHelper.get(ApiUrls.productListUrl + "?page=" + page + getFilterParams(),
				new CommodityListMoreCallback(this));
	}
}
