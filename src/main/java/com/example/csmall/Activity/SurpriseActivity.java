/*
 * Builds a screen whose list has two header rows, a banner carousel and a pair of tabs. onCreate
 * requests the "mainBanner" and "adDetail" data through SurpriseDataHelper, then inflates the
 * headers. showBanner turns bannerModel's items into sized image URLs, a row of indicator dots and
 * a BannerView that replaces the contents of the banner container.
 */
package com.example.csmall.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.request.SurpriseDataHelper;
import com.example.csmall.model.mall.SurpriseModel;
import com.example.csmall.model.mall.SurpriseModel.Data;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.BannerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SurpriseActivity extends TopBarLoadingActivity {
	ImageLoader imageLoader = ImageLoader.getInstance();
	ListView listView;
	private LinearLayout detailContainer;
	List<Data> detailItems;
	List<Data> listItems;
	List<Data> filteredItems;
	SurpriseModel bannerModel;
	SurpriseModel detailModel;
	List<Data> bannerItems;
	RadioGroup tabGroup;
	RadioButton firstTabButton;
	private RadioButton secondTabButton;

	SurpriseAdapter listAdapter;
	private View bannerHeader;
	private LinearLayout bannerContainer;
	private View tabHeader;
	private Context context;
	private LinearLayout dotContainer;
	/**
	 * One view per banner image; it is passed to BannerView along with the selected and unselected
	 * dot drawables.
	 */
	private ArrayList<View> dotViews;
	private BannerView bannerView;
	private ArrayList<String> imageUrls;


	/**
	 * Kept in fields because SurpriseDataHelper receives only WeakReferences to them. Without
	 * these strong references the listeners could be garbage collected before their results
	 * arrive.
	 */
	private ResultListener<SurpriseModel> mainBannerCallback = new MainBannerCallback(
			this);
	private ResultListener<SurpriseModel> adDetailCallback = new AdDetailCallback(
			this);



	/**
	 * Rebuilds the indicator row with one 6 dp dot per banner image, the first shown as selected;
	 * for 3 images that is three dots with 10 px side margins. A single image gets no dots, and
	 * dotViews keeps its previous value, which is null if no earlier call built it.
	 */
	private void createDots(int size) {
		if (size != 1) {
			dotViews = new ArrayList<View>();
			dotContainer.removeAllViews();
			for (int i = 0; i < size; i++) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						DisplayUtil.dpToPx(6.0F), DisplayUtil.dpToPx(6.0F));
				layoutParams.setMargins(10, 0, 10, 0);
				View view = new View(context);
				if (i == 0) {
					view.setBackgroundResource(R.drawable.common_dot_selected);
				} else {
					view.setBackgroundResource(R.drawable.common_dot_unselected);
				}
				view.setLayoutParams(layoutParams);
				ViewAlphaUtil.setBackground(dotContainer, getResources().getDrawable(
						R.drawable.common_dot_bg));
				dotContainer.addView(view);

				dotViews.add(view);
			}
		}
	}

	private void initHeaderViews() {
		bannerHeader = View.inflate(this, R.layout.header_surprise_banner, null);
		// The tab header comes from a shared order-tabbar layout; both headers are added above the
		// list rows in this order.
		tabHeader = View.inflate(this, R.layout.product_list_order_tabbar, null);
		listView = (ListView) findViewById(R.id.surprise_activity_listview);
		bannerContainer = (LinearLayout) bannerHeader.findViewById(R.id.surprise_fristbanner_image);
		tabGroup = (RadioGroup) tabHeader
				.findViewById(R.id.surprise_tab_group);
		firstTabButton = (RadioButton) tabHeader.findViewById(R.id.im_left_tab);
		secondTabButton = (RadioButton) tabHeader
				.findViewById(R.id.im_right_tab);
		listView.addHeaderView(bannerHeader);
		listView.addHeaderView(tabHeader);
		loadingView.setErrorClickListener(new SurpriseActionListener(this));
		// 监听错误界面的点击listner

	}

	/**
	 * Requires bannerModel to be set and initHeaderViews to have run, since it reads bannerHeader.
	 * Each image is requested at the screen width by a third of it, for example 1080 by 360 px.
	 */
	final void showBanner() {
		ViewAlphaUtil.applyRatio(bannerContainer, 0.43f);
		bannerView = null;
		imageUrls = null;
		dotContainer = (LinearLayout) bannerHeader
				.findViewById(R.id.banner_lin);
		this.imageUrls = new ArrayList<String>();
		for (Data data : bannerModel.data) {
			String url = DisplayUtils.buildImageUrl(
					data.attr.get("img"),
					DisplayUtils.getScreenWidth(this),
					DisplayUtils.getScreenWidth(this) / 3,
					80);
			this.imageUrls.add(url);
		}
		// 先添加点底部

		createDots(bannerModel.data.size());
		bannerView = new BannerView(context, dotViews,
				R.drawable.common_dot_selected,
				R.drawable.common_dot_unselected, new BannerClickListener(this));

		bannerView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, -2));
		bannerView.setUriList(this.imageUrls);
		bannerView.start();

		// Looked up by the same id as bannerContainer. Its old children are removed first, so
		// repeated calls leave only one banner in it.
		detailContainer = (LinearLayout) findViewById(R.id.surprise_fristbanner_image);
		detailContainer.removeAllViews();
		detailContainer.addView(bannerView);

	}

	/**
	 * Both requests share the same helper call, told apart by the key string, and each result goes
	 * to its own listener.
	 */
	final void registerCallbacks() {
		SurpriseDataHelper.loadSurprise("mainBanner",
				new WeakReference<ResultListener<SurpriseModel>>(
						mainBannerCallback));
		SurpriseDataHelper.loadSurprise("adDetail",
				new WeakReference<ResultListener<SurpriseModel>>(
						adDetailCallback));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surprise);
		context = this;
		registerCallbacks();
		initHeaderViews();

	}

}
