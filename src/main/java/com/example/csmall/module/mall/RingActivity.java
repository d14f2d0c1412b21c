/*
 * Commodity detail screen that also loads diamond data for the same id, built on the hooks of
 * PriceBaseActivity. checkIntentParams additionally requires a diamond id, and initData lays out
 * the views and routes their clicks to RingActivityClickListener. bindViews sets four tab titles
 * and starts two loads keyed by diamondId, one for diamond data and one for commodity data.
 * onDataLoaded installs a CommodityPagerAdapter3. A changed specification may add the diamond's
 * spec to the cart, and it always refreshes the shown price.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.DiamondDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.model.mall.CommodityModel.CommodityParam;
import com.example.csmall.module.Specification.RingSpecActivity;
import com.example.csmall.ui.NullItemAdapter;
import com.example.csmall.ui.view.DisplayAllListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */
public class RingActivity extends PriceBaseActivity {

	TextView priceTextView;

	/**
	 * 裸钻数据
	 */
	DiamondModel.Data diamondData;

	List<CommodityParam> specList;
	String diamondId;

	DisplayAllListView detailListView;

	private View headerView;

	/**
	 * Receives the outcome of the cart request sent from onSpecificationChanged.
	 */
	ForegroundListener specCallback = new RingCommitCallback(this);

	/**
	 * 裸钻数据加载回调接口
	 */
	private ResultListener<DiamondModel.Data> diamondCallback = new RingDataCallback(this);
	
	/**
	 * 商品页面点击回调
	 */
	View.OnClickListener clickListener4 = new RingActivityClickListener(this);


	/**
	 * 详情列表适配器
	 */
	private NullItemAdapter tabCallback = new RingParamAdapter(this);
	
	/**
	 * 商品数据加载回调接口
	 */
	private ResultListener<CommodityModel.Data> commodityCallback2 = new CommodityDataCallback2(this);

	/**
	 * Opens RingSpecActivity sliding in from the bottom. It passes the commodity's specification,
	 * name, price and previous selection in a SpecificationParam under BUNDLE_KEY, and uses the
	 * caller's requestCode for the result.
	 */
	@Override
	protected void openSpecification(int requestCode) {
		Intent intent = new Intent(MyApplication.getInstance(),RingSpecActivity.class);
		SpecificationParam param = new SpecificationParam();
		param.specification = commodity.specification;
		param.title = commodity.name;
		param.subtitle = commodity.price;
		param.selection = selectedSpec;
		param.imageUrl = commodityCode;

		intent.putExtra("BUNDLE_KEY", param);

		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.dialog_bottom_in, 0);
	}

	@Override
	protected boolean checkIntentParams() {
		// The diamond id is read only after the base checks pass. An empty id shows a toast and
		// returns false, which blocks opening the screen just as a failed base check does.
		if (super.checkIntentParams()) {
			diamondId = getIntent().getStringExtra("BUNDLE_KEY_PARAM_DIAMOND");
			if (TextUtils.isEmpty(diamondId)) {
				ToastUtils.showToast("详情页mParamDiamondId参数为空，无法打开");
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void initData() {
		setContentView(R.layout.activity_commodity);

		detailListView = (DisplayAllListView) findViewById(R.id.commodity_data_list);
		detailListView.setAdapter(tabCallback);

		View loadButtonView = findViewById(R.id.btn_subscribe);
		// The subscribe, choose-ring and share views all use the same clickListener4 instance.
		loadButtonView.setOnClickListener(clickListener4);

		priceTextView = (TextView) findViewById(R.id.commodity_price);
		headerView = findViewById(R.id.btn_choose_ring);
		headerView.setOnClickListener(clickListener4);

		View moreButton = findViewById(R.id.commodity_more_layout);
		ImageView shareView = (ImageView) moreButton.findViewById(R.id.ring_share_img);
		shareView.setOnClickListener(clickListener4);
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		// One title per tab in tab order, set on both the top header and the sticky header so they
		// match.
		List<String> s = new ArrayList<String>();
		s.add("商品详情");
		s.add("累计评价");
		s.add("品牌介绍");
		s.add("服务保障");
		topTabHeader.setTitles(s);
		stickyTabHeader.setTitles(s);
		
		// Both loads use diamondId, and each callback is passed through a WeakReference that the
		// matching field keeps strongly reachable.
		DiamondDataHelper.loadDiamondData(diamondId, new WeakReference<>(diamondCallback));

		CommodityDataLoader.loadCommodity(diamondId, new WeakReference<ResultListener<CommodityModel.Data>>(
				commodityCallback2));
	}

	@Override
	protected void onDataLoaded() {
		super.onDataLoaded();
		// The pager adapter is created only once commodity data exists, because it is built from
		// commodity.
		pagerAdapter = new CommodityPagerAdapter3(getSupportFragmentManager(), commodity);
	}

	@Override
	protected void onSpecificationChanged() {
		super.onSpecificationChanged();
		// Only index 2 sends a cart request, using the diamond's specId and the chosen stockId;
		// other indexes just update the price.
		switch (selectedIndex) {
		case 2:
			CartHelper.addEntitiesToCart(diamondData.detail.specId, selectedSpec.stockId, new WeakReference<ForegroundListener>(
					specCallback));
			break;
		}

		// Resetting to 0 keeps a later specification change from repeating the cart request.
		selectedIndex = 0;
		priceView.setText(specificationStock.getPriceFalse());
	}
}
