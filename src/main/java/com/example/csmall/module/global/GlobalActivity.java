/*
 * Builds the global shopping screen in two stages behind a shared loading view. loadData starts
 * the global-data request and the home promo request together. GlobalDataCallback then fills the
 * icons, banner, tabs and three-page pager, while product pages arrive through loadProducts and
 * ProductDataCallback. The callbacks and listeners in this package reach back into the activity's
 * package-private fields, so firstPage, pageIndex, pageSize, globalLoaded and productLoaded are
 * state they all read and change. DoubleLayoutView switches between the upper scroll content and
 * the product grid through the PullListener and ContentChangeListener methods here.
 */
package com.example.csmall.module.global;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.business.request.HomeDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.global.GlobalDataLoader;
import com.example.csmall.model.HomeFragmentInfo;
import com.example.csmall.model.global.GlobalModel;
import com.example.csmall.model.global.ProductModel;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.BannerView;
import com.example.csmall.ui.view.ContentChangeListener;
import com.example.csmall.ui.view.DoubleLayoutView;
import com.example.csmall.ui.view.GlobalGridView;
import com.example.csmall.ui.view.GlobalTabHeader;
import com.example.csmall.ui.view.PullListener;
import com.example.csmall.ui.view.TabSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GlobalActivity extends TopBarLoadingActivity implements PullListener, ContentChangeListener {

    private Context context;

    private DoubleLayoutView pullLayout; //上滑-下拉弹性控件
    private ScrollView scrollView; //可滚动的容器
    private LinearLayout scrollContent; //可滚动容器的内容
    GlobalGridView productGrid; //商品网格

    ImageView promoImage; //推广图片
    ImageView firstIconImage, secondIconImage, thirdIconImage, fourthIconImage;
    GridView iconGrid; //图标
    IconGridAdapter iconAdapter;

    private LinearLayout iconContainer;
    private LinearLayout bannerContainer; //轮播容器
    private LinearLayout dotContainer; //轮播下圆点容器

    private BannerView bannerView; //轮播
    private ArrayList<String> bannerUrls;
    private ArrayList<View> dotViews;

    GlobalTabHeader tabHeader; //选项卡
    ViewPager viewPager; //ViewPager
    GlobalPagerAdapter pagerAdapter;

    ProductAdapter productAdapter;
    /**
     * Stays true until page 1 of products loads. While it is true, product failures show the full
     * error view instead of a toast.
     */
    boolean firstPage = true;
    /**
     * Number of the last requested product page, starting at 1. GlobalRefreshListener raises it
     * before each pull, and ProductDataCallback lowers it again on failure.
     */
    int pageIndex = 1;
    int pageSize = 10;

    GlobalModel.Data globalData;
    ProductModel.Data productData;
    List<ProductModel.ProductList> productList;

    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Becomes true only after GlobalDataCallback has built the upper content. onLoadStateChanged
     * reads it to decide whether to show the error view.
     */
    boolean globalLoaded = false;
    /**
     * Set by ProductDataCallback: true after any page of products arrives, false after an error on
     * the first page.
     */
    boolean productLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_global);
        topBar.setTitle("全球购");

        context = this;

        // Views must be bound before loadData, because the callbacks write into these fields when
        // results arrive.
        bindViews();

        loadData();
    }

    private void bindViews() {

        pullLayout = (DoubleLayoutView) findViewById(R.id.layout_pull);
        pullLayout.setOnPullListener(this);
        pullLayout.setOnContentChangeListener(this);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        productGrid = (GlobalGridView) findViewById(R.id.product_grid);
        // The scroll view's single child is the content that isScrolledToBottom measures against.
        scrollContent = (LinearLayout) scrollView.getChildAt(0);

        promoImage = (ImageView) findViewById(R.id.iv_global_img);

        findViewById(R.id.ibtn_global_home).setOnClickListener(backClickListener);

        firstIconImage = (ImageView) findViewById(R.id.iv_global_icon_first);
        secondIconImage = (ImageView) findViewById(R.id.iv_global_icon_second);
        thirdIconImage = (ImageView) findViewById(R.id.iv_global_icon_third);
        fourthIconImage = (ImageView) findViewById(R.id.iv_global_icon_fourth);

        iconGrid = (GridView) findViewById(R.id.icon_grid);
        iconContainer = (LinearLayout) findViewById(R.id.banner_container);

        tabHeader = (GlobalTabHeader) findViewById(R.id.header);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Only pulling from the end is enabled, so the grid's refresh gesture always means loading
        // the next page.
        productGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The default retry reloads everything; onLoadStateChanged later swaps this listener
        // depending on which content is shown.
        loadingView.setErrorClickListener(new RetryClickListener(this));

    }

    /**
     * Needs globalData to be loaded. The tab order inRow, originalRow, fashionRow matches pager
     * positions 0, 1 and 2 in GlobalPagerAdapter, so a tab index can go straight to
     * setCurrentItem.
     */
    final void setupTabs() {

        List<String> tabs = new ArrayList<>();

            tabs.clear();
            tabs.add(globalData.list.inRow.name);
            tabs.add(globalData.list.originalRow.name);
            tabs.add(globalData.list.fashionRow.name);

            tabHeader.setTitles(tabs);
            tabHeader.setOnClickListener(tabSelectListener);
    }

    /**
     * Rebuilds the banner from globalData.banner on each call. The old BannerView is dropped and
     * the container is emptied before the new one is added, so repeated loads don't stack banners.
     */
    final void setupBanner() {

        ViewAlphaUtil.setAlpha(iconContainer, 0.43f);

            bannerView = null;
            bannerUrls = null;
            dotContainer = (LinearLayout) findViewById(R.id.dot_container);
            bannerUrls = new ArrayList<>();
            for (GlobalModel.Banner banner : globalData.banner) {

                // The requested image height is a third of the screen width; for example, a 1080
                // px wide screen gives 1080 x 360.
                String url = DisplayUtils.buildImageUrl(banner.img, DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenWidth(this) / 3, 80);
                bannerUrls.add(url);
            }

            // Dots must exist before the BannerView is built, because its constructor receives the
            // dotViews list together with the selected and unselected drawables.
            showDots(globalData.banner.size());

            bannerView = new BannerView(context, dotViews, R.drawable.dot_all, R.drawable.dot_white_trangle, new BannerClickHandler(this));//初始化bannerView
            bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            bannerView.setUriList(bannerUrls);
            bannerView.start();
            bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);

    }

    /**
     * Adds num dots, each 6 dp square with 10 px side margins; the first dot uses the selected
     * drawable. When num is 1, nothing is rebuilt and dotViews keeps its previous value.
     */
    private void showDots(int num) {
        if (num != 1) {
            dotViews = new ArrayList<>();
            dotContainer.removeAllViews();
            for (int i = 0; i < num; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(6.0F), DisplayUtil.dpToPx(6.0F));
                params.setMargins(10, 0, 10, 0);

                View dot = new View(context);
                if (i == 0)
                    dot.setBackgroundResource(R.drawable.dot_all);
                else
                    dot.setBackgroundResource(R.drawable.dot_white_trangle);
                dot.setLayoutParams(params);
                dotContainer.addView(dot);
                dotViews.add(dot);
            }
        }
    }

    /**
     * Fires both requests at once without waiting; on success GlobalDataCallback hides the loading
     * view. The loaders receive only weak references, so the callback fields are what keep the
     * callbacks reachable while the activity exists.
     */
    final void loadData() {
        loadingView.showLoading();
        GlobalDataLoader.loadGlobalData(new WeakReference<ResultListener<GlobalModel>>(globalCallback));
        HomeDataHelper.fetchFirstHome(new WeakReference<ResultListener<HomeFragmentInfo.data>>(homeCallback));
    }


    // 加载商品数据（使用分页接口进行加载
    void loadProducts(int pageIndex, int pageSize) {
        // The result lands in ProductDataCallback, which reads activity.pageIndex rather than this
        // parameter to decide between replacing and appending.
        GlobalDataLoader.loadProductPage(pageIndex, pageSize, new WeakReference<ResultListener<ProductModel>>(productCallback));
    }


    //回调
    private ResultListener<GlobalModel> globalCallback = new GlobalDataCallback(this);


    // 回调（商品数据
    private ResultListener<ProductModel> productCallback = new ProductDataCallback(this);


    /**
     * Like the other callback fields, this is held strongly here because the loaders get only a
     * WeakReference. Without this field the callback could be collected before the response
     * arrives.
     */
    private ResultListener<HomeFragmentInfo.data> homeCallback = new HomeBannerLoadCallback(this);


    /**
     * Sends the home button back to the main screen.
     */
    private View.OnClickListener backClickListener = new HomeButtonClickListener(this);

    /**
     * Attached to tabHeader in setupTabs.
     */
    TabSelectListener tabSelectListener = new TabSelectHandler(this);

    /**
     * Called when DoubleLayoutView switches content. For pageKey 12 it installs the product reload
     * listener and, until page 1 has loaded, requests that page. For pageKey 11 it shows the error
     * view if global data never loaded and installs the full reload listener.
     */
    @Override
    public void onLoadStateChanged(int pageKey) {

        Log.i("GlobalActivity", "now page：" + pageKey);
        loadingView.hide();
        if (pageKey == 12) {

            if (!productLoaded)
                loadingView.showError("网络加载失败，请点击重试");
            loadingView.setErrorClickListener(new ReloadProductClickListener(this));

            // Products are requested here lazily, only on a switch to the product content and only
            // until page 1 succeeds.
            if (firstPage) {
                loadingView.showLoading();
                loadProducts(pageIndex, pageSize);
            }
        } else if (pageKey == 11) {

            if (!globalLoaded)
                loadingView.showError("网络加载失败，请点击重试");


            loadingView.setErrorClickListener(new ReloadClickListener(this));

        }
    }

    @Override
    public boolean isScrolledToBottom(MotionEvent event) {
        // The bottom is reached when the visible bottom edge meets the content height; for
        // example, scrollY 600 plus height 1000 against content 1600 returns true.
        return scrollView.getScrollY() + scrollView.getHeight() >= scrollContent.getHeight();
    }

    @Override
    public boolean isAtTop(MotionEvent event) {
        // Defaults to false, so a grid with no child views never counts as at the top.
        boolean result = false;
        if (productGrid.isFirstItemVisible()) {
            View childView = productGrid.getChildAt(0);
            if (childView != null) {
                // The first item must be visible and flush with the grid's top edge; a partly
                // scrolled first row returns false.
                result = (childView.getTop() == 0);
            }
        }


        return result;
    }

}
