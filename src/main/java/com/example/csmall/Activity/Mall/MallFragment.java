/*
 * Builds the mall home screen: a pull-to-refresh list with two header views, a search box, cart
 * and menu buttons, a back-to-top button and a category drawer. onCreateView inflates the layout
 * and headers and wires the controls. onActivityCreated then adds the headers to the list and
 * starts the top and middle fetches through MallDataHelper. Replies go to callback objects held in
 * fields. The listener objects it creates keep a reference back and use its package-private state,
 * such as currentPage, handler and refreshListView. Pulling up advances currentPage and fetches
 * the next product page; pulling down resets it to zero and refetches the top and middle data.
 */
package com.example.csmall.Activity.Mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.csmall.R;
import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.adapter.LeftMenuAdapter;
import com.example.csmall.adapter.MallDataAdapter;
import com.example.csmall.business.request.MallDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.model.mall.MallMiddleData;
import com.example.csmall.model.mall.MallProducts;
import com.example.csmall.model.mall.MallTopData;
import com.example.csmall.module.cart.ShoppingCartActivity;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.HomeRefreshListView;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DisplayUtils;

import java.lang.ref.WeakReference;

/**
 * 
 * 
 * @ClassName: MallFragment
 * 
 * @Description: 云商城主界面
 * 
 */
public class MallFragment extends android.support.v4.app.Fragment implements android.view.View.OnClickListener{
	/**
	 * Set to the host activity in initViews; only the img_top_data branch of onClick uses it, to
	 * start activities.
	 */
	private Context context;

	/** 列表的图片加载 **/
	private ImageDisplay imageLoader;
	/**
	 * Read once in initViews, before any header or row is added; the back-to-top button jumps the
	 * list back to this index.
	 */
	private int firstVisiblePosition;

	int pendingCount;

	private EditText searchInput;

	/** 搜索、购物车、菜单按钮 **/
	private ImageView searchButton, cartButton, menuButton;

	int headerCount, footerCount;

	/** 刷新视图 **/
	HomeRefreshListView refreshListView;

	/** 返回顶部按钮 **/
	ImageView backToTopButton;

	/** 每次搜出的当前页数 **/
	int currentPage = 0;

	/** 顶部展示图片的数据对象 **/
	MallTopData topData;

	/** 中部展示图片的数据对象 **/
	MallMiddleData middleData;

	/** 商城商品展示的数据 **/
	MallProducts products;

	/** 刷新延时处理句柄 **/
	Handler handler = new Handler();

	/** 上拉刷新下拉更新的处理对象 **/
	com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 refreshListener = new MallRefreshListener(this);

	/** ListView的滚动监听器 **/
	AbsListView.OnScrollListener scrollListener = new MallScrollListener(this);
	/** 商城商品展示的数据的Adapter对象 **/
	MallDataAdapter gridAdapter;

	/**头部icon的布局视图**/
	private View iconHeaderView;

	/**头部空的布局视图**/
	private View emptyHeaderView;
	/** 加载动画 **/
	LoadingView loadingView;

	/** SmallIcon对象 **/
	private MallTopData.SmallTopDataItem currentIcon;

	/**
	 * Feeds the drawer's category list. registerModelListener is called right after the adapter is
	 * attached in initViews.
	 */
	private LeftMenuAdapter categoryAdapter;

	/** DrawerLayout组件 **/
	private DrawerLayout drawerLayout;
	/** 工具条下的ExpandableListView **/
	private ExpandableListView categoryList;

	/**
	 * Factory with no arguments; every instance starts on page 0 with no data loaded.
	 */
	public static android.support.v4.app.Fragment newInstance() {
		android.support.v4.app.Fragment fragment = new MallFragment();
		return fragment;
	}

	/**
	 * 
	 * <Pre>
	 * 1. 如果搜索内容为空，则，提示【搜索内容为空】 
	 * 2. 如果搜索内容不为空，则，进入搜索列表模块
	 * </Pre>
	 * 
	 */
	final void search() {
		// Trims the text and then strips every remaining space, so " red shoe " becomes "redshoe".
		// Tabs or other whitespace inside the text are kept.
		String search = searchInput.getText().toString().trim().replaceAll(" ", "");
		// Input made only of spaces ends up empty here and shows the toast instead of opening the
		// list.
		if (TextUtils.isEmpty(search))
			Toast.makeText(MyApplication.getInstance(), "搜索内容为空", Toast.LENGTH_SHORT).show();
		else {
			Intent intent = new Intent(MyApplication.getInstance(), CommodityListActivity.class);
			// The list screen gets the query as a pair: the literal key "k" and the cleaned text
			// as the value.
			intent.putExtra("key", "k");
			intent.putExtra("value", search);
			startActivity(intent);
		}
	}

	/** 中部展示图片的回调对象 **/
	private ResultListener<String> middleDataCallback = new MiddleDataCallback(this);

	/** 中部的数据获取与显示界面 **/
	final void loadMiddleData() {
		// The helper gets only a weak reference; the middleDataCallback field is what keeps the
		// callback reachable while this fragment lives. Each fetch has its own request code: 1000
		// for top, 1001 for middle and 1002 for products.
		MallDataHelper.fetchDataRef(ApiUrls.indexMiddleUrl, 1001, new WeakReference<ResultListener<String>>(middleDataCallback));
	}

	/** 顶部展示图片的回调对象 **/
	private ResultListener<String> topDataCallback = new TopDataCallback(this);

	/** 顶部的数据显示界面 **/
	final void loadTopData() {
		// Like loadMiddleData, the topDataCallback field holds the strong reference that the weak
		// one depends on.
		MallDataHelper.fetchDataRef(ApiUrls.indexTopUrl, 1000, new WeakReference<ResultListener<String>>(topDataCallback));
	}

	/**
	 * 
	 * <Pre>
	 * 头部展示的小图标
	 * </Pre>
	 * 
	 */
	final void bindIconViews() {
		// topData and its icon list must already be filled and iconHeaderView inflated before this
		// runs.
		LinearLayout hoz = (LinearLayout) iconHeaderView.findViewById(R.id.ll_icon_root);
		for (int i = 0; i < topData.data.iconList.size(); i++) {
			// 1. 获取对象
			currentIcon = topData.data.iconList.get(i);
			// 2. 打印值
			Log.d("Mall_Fragmetnt", "image = " + currentIcon.imgUrl);
			Log.d("Mall_Fragmetnt", "title = " + currentIcon.title);
			// 3. 显示
			ImageView img = null;
			// Only the first four icons have image views. From index 4 on, img stays null and the
			// entry is skipped, but currentIcon is still overwritten, so it ends on the last entry
			// in the list.
			switch (i) {
			case 0:
				img = (ImageView) iconHeaderView.findViewById(R.id.mall_iv_icon1);
				break;
			case 1:
				img = (ImageView) iconHeaderView.findViewById(R.id.mall_iv_icon2);
				break;
			case 2:
				img = (ImageView) iconHeaderView.findViewById(R.id.mall_iv_icon3);
				break;
			case 3:
				img = (ImageView) iconHeaderView.findViewById(R.id.mall_iv_icon4);
				break;
			}
			if (img != null) {
				ViewAlphaUtil.setAlpha(img,0.25f);
				// Asks for a square image half the screen width on each side; a 1080-pixel-wide
				// screen requests 540 by 540.
				String url = DisplayUtils.buildImageUrl(currentIcon.imgUrl, (DisplayUtils.getScreenWidth(getActivity())) / 2, DisplayUtils.getScreenWidth(getActivity()) / 2, 80);
				imageLoader.displayImage(img, url);
				// 设置关于data的信息
				img.setTag(currentIcon);

				// The item stored as the tag just before is what onClick reads back to decide
				// where the icon leads.
				img.setOnClickListener(this);
			}
		}

	}

	/** 商城展示的商品回调对象 **/
	private ResultListener<String> productsCallback = new ProductsDataCallback(this);

	/**
	 * 
	 * <Pre>
	 * 显示商城的商品信息
	 * </Pre>
	 * 
	 */
	final void loadProducts() {
		// The page number is added as a path segment, so page 2 requests mallProductsUrl + "/2".
		// Callers set currentPage before calling this.
		MallDataHelper.fetchDataRef(ApiUrls.mallProductsUrl + "/" + currentPage, 1002, new WeakReference<ResultListener<String>>(productsCallback));

	}

	/*
	 * 调用平台带的onCreateView 启动
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 1. 读取视图
		showError(true);
		// The two headers are inflated here, but they are added to the list only in
		// onActivityCreated, after initViews has found refreshListView.
		View view = inflater.inflate(R.layout.fragment_mall, container, false);

		// 顶部图片展示的界面
		iconHeaderView = View.inflate(getActivity(), R.layout.mall_bindicon, null);

		// 空的头部布局视图
		emptyHeaderView = View.inflate(getActivity(), R.layout.mall_heard_empty, null);

		// 2. 初始化视图
		initViews(view);

		// 3. 设置点击事件
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The empty header is added first, so it sits above the icon header. The image loader is
		// created before the top fetch starts, so bindIconViews can use it once data arrives.
		super.onActivityCreated(savedInstanceState);
		// 4.1 向ListView中添加头部
		refreshListView.addHeaderView(emptyHeaderView);
		// 4.2 向ListView中添加头部
		refreshListView.addHeaderView(iconHeaderView);

		imageLoader = new ImageDisplay(getActivity());

		// 6. 加载顶部数据
		loadTopData();

		// 7. 加载中部数据
		loadMiddleData();
		Log.d("Mall_Fragmetnt", "mallMiddleData url = " + ApiUrls.indexMiddleUrl);

	}

	/**
	 * 
	 * <Pre>
	 * 显示或隐藏加载动画
	 * </Pre>
	 * 
	 * @param hidden
	 *            true:显示加载的动画
	 */
	void setLoading(Boolean hidden) {
		// true makes the loading view visible and false hides it. Nothing happens while
		// loadingView is still null, which is the case before initViews runs.
		if (loadingView != null) {
			if (hidden) {
				loadingView.setVisibility(View.VISIBLE);
			} else {
				loadingView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 
	 * <Pre>
	 * 显示或关闭网络错误状态
	 * </Pre>
	 * 
	 * @param hidden
	 *            true:显示网络发生错误的提示
	 */
	void showError(Boolean hidden) {
		// true shows the error text and installs a new ReloadClickListener on every call. false
		// hides the whole loading view, not just the error text.
		if (loadingView != null) {
			if (hidden) {
				// 设置错误信息
				loadingView.showError("网络出错，点击图片重新加载");
				loadingView.setErrorClickListener(new ReloadClickListener(this));
			} else {
				loadingView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 
	 * <Pre>
	 * 根据链接类型跳转到对应界面
	 * </Pre>
	 * 
	 * @param type
	 *            链接类型
	 * @param value
	 *            链接内容
	 */
	private void showDialog(String type, String value) {
		// Passes the link type and value, together with the host activity, to ActivityNavigator,
		// which picks the destination.
		ActivityNavigator.switchOtherActivity(getActivity(), type, value);
	}

	/**
	 * 
	 * <Pre>
	 * 初始化界面控件
	 * </Pre>
	 * 
	 */
	private void initViews(View view) {
		searchInput = (EditText) view.findViewById(R.id.edt_search_input);
		searchButton = (ImageView) view.findViewById(R.id.img_search_button);
		menuButton = (ImageView) view.findViewById(R.id.img_menu_button);
		cartButton = (ImageView) view.findViewById(R.id.img_cart_button);

		menuButton.setImageResource(R.drawable.ic_menu);
		menuButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		backToTopButton = (ImageView) view.findViewById(R.id.backToTop);
		backToTopButton.setOnClickListener(this);
		refreshListView = (HomeRefreshListView) view.findViewById(R.id.mall_gridList);
		// BOTH turns on pull-down and pull-up, which reach onPullDownToRefresh and
		// onPullUpToRefresh on MallRefreshListener.
		refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(refreshListener);
		refreshListView.setOnScrollListener(scrollListener);
		firstVisiblePosition = refreshListView.getRefreshableView().getFirstVisiblePosition();
		
		context = getActivity();
		loadingView = (LoadingView) view.findViewById(R.id.loadingview_mall);
		
		categoryList = (ExpandableListView) view.findViewById(R.id.el_category);
		categoryAdapter = new LeftMenuAdapter(getActivity());
		categoryList.setAdapter(categoryAdapter);
		// A null group indicator removes the default expand arrow from the category groups.
		categoryList.setGroupIndicator(null);
		categoryAdapter.registerModelListener();

		drawerLayout = (DrawerLayout) view.findViewById(R.id.dlayout_mall);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_menu_button:
			// Opens the drawer that holds the category list.
			drawerLayout.openDrawer(categoryList);

			break;
		case R.id.backToTop:
			// Hides the button, then jumps the inner list to firstVisiblePosition with no scroll
			// animation.
			backToTopButton.setVisibility(View.GONE);
			refreshListView.getRefreshableView().setSelection(firstVisiblePosition);
			break;
		case R.id.img_search_button:
			search();
			break;
		case R.id.img_cart_button:
			// 点击购物车
			Intent intent = new Intent(MyApplication.getInstance(), ShoppingCartActivity.class);
			startActivity(intent);
			break;
		// The four icon cases fall through to one handler, which reads the SmallTopDataItem tag
		// set in bindIconViews. An icon without a tag does nothing.
		case R.id.mall_iv_icon1:
			;
		case R.id.mall_iv_icon2:
			;
		case R.id.mall_iv_icon3:
			;
		case R.id.mall_iv_icon4:
			MallTopData.SmallTopDataItem data = (MallTopData.SmallTopDataItem) v.getTag();
			if (data != null) {
				Log.i("Mall_Fragmetnt", "Mall_Fragment:" + data.hrefType + "," + data.hrefValue);
				// 点击之后显示
				showDialog(data.hrefType, data.hrefValue);
			}
			break;
		// These views carry a SmallTopDataItem tag. "html" links open WebViewActivity with
		// hrefValue as webUrl, "product" links open the product detail with hrefValue as
		// BUNDLE_KEY_PARAM, and any other type goes through showDialog.
		case R.id.img_top_data:
			//跳转
			MallTopData.SmallTopDataItem smallTopDataItem = (MallTopData.SmallTopDataItem) v.getTag();
			if (smallTopDataItem.hrefType.equals("html")) {
				Intent webayIntent = new Intent(context, WebViewActivity.class);
				webayIntent.putExtra("webUrl", smallTopDataItem.hrefValue);
				context.startActivity(webayIntent);
			} else if (smallTopDataItem.hrefType.equals("product")) {
				Intent gotoProductDetailIntent = new Intent(context, CommodityDetailActivity.class);
				gotoProductDetailIntent.putExtra("BUNDLE_KEY_PARAM", smallTopDataItem.hrefValue);
				context.startActivity(gotoProductDetailIntent);
			} else {
				showDialog(smallTopDataItem.hrefType, smallTopDataItem.hrefValue);
			}
			break;
		}
	}

}
