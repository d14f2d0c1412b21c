/*
 * Sale product screen with a tab header and a grid that loads more when pulled up. onCreate sets
 * the title and layout, wires the views and fetches the sale list, which is answered by
 * SaleFirstPageCallback. loadProductPage restarts paging at page 1 for one tab's prize id and is
 * answered by SalePageCallback. Pull-up events go to SaleLoadMoreListener. pageNo and selectedId
 * record the current page and tab.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.adapter.ProductListAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.ProductBaseModel;
import com.example.csmall.ui.view.LiveTabHeader;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.ui.view.TabSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

/**
 * 特卖页面
 */
public class SaleActivity extends ProductLoadModeFragment {

	// 标签栏
	LiveTabHeader tabHeader;
	// 商品列表
	PullToRefreshGridView refreshGridView;
	ProductListAdapter gridAdapter;
	
	// 当前页码
	int pageNo = 1;
	// 商品列表数据解析模型
	ProductBaseModel productModel;
	ArrayList<ProductBaseModel.PrizeListItem> prizeItems;
	// 标签栏数据
	ArrayList<String> titles;
	// 标签栏选择监听器
	TabSelectListener itemClickListener = new SaleSortListener(this);
	// 加载状态
	LoadingView loadingView6;
	// 当前获取的标签栏标签id
	String selectedId;
	// 归属的Activity
	private Activity mActivity;
	
	/**
	 * 请求标签栏某个标签对应的商品列表
	 * @param position
	 */
	void loadProductPage(int position) {
		// A new tab begins a new list, so paging restarts at 1 and the loading view stays up until
		// the reply.
		pageNo = 1;
		loadingView6.showLoading();
		String prizeId = null;
		// Without prizeItems the id stays null, which concatenation writes as "null", and
		// selectedId keeps its earlier value. With prizeItems, position must be a valid index into
		// it.
		if (prizeItems != null) {
			prizeId = prizeItems.get(position).id;
			selectedId = prizeId;
		}
		
		// For example, position 2 whose item id is "7" gives wapSaleListUrl followed by
		// "?page=1&id=7".
		String url = ApiUrls.wapSaleListUrl + "?page=1&id=" + prizeId;
		Log.d("SaleActivity", "url = " + url);
		// The position goes to the callback so that the reply can be tied to the tab that asked
		// for it.
		HttpHelper.get(url, new SalePageCallback(this, position));
	}

	/**
	 * 刷新监听器
	 */
	private com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 refreshListener = new SaleLoadMoreListener(this);
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		tabHeader = (LiveTabHeader) findViewById(R.id.commodity_tab_header);
		refreshGridView = (PullToRefreshGridView) findViewById(R.id.commodity_list);
		
		// PULL_FROM_END allows pulling only at the bottom, so the grid supports loading more but
		// has no pull-down refresh.
		refreshGridView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		ArrayList<ProductBaseModel.ProductListItem> mData = new ArrayList<ProductBaseModel.ProductListItem>();
		// The grid starts with an empty list that later replies fill.
		gridAdapter = new ProductListAdapter(this, mData);
		refreshGridView.setAdapter(gridAdapter);
		refreshGridView.setOnRefreshListener(refreshListener);
		loadingView6 = (LoadingView) findViewById(R.id.loading_list);
		
		topBar.setLeftClick(new SaleBackClickListener(this));
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		fetchProductList();
	}

	final void fetchProductList() {
		// The first load shows the base class's loadingView and requests the sale list URL with no
		// page or id parameters.
		loadingView.showLoading();
		HttpHelper.get(ApiUrls.wapSaleListUrl, new SaleFirstPageCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		topBar.setTitle(getResources().getString(R.string.wap_sail));
		setContentView(R.layout.activity_sale_list);
		mActivity = this;
		initViews();
		loadData();
	}

}
