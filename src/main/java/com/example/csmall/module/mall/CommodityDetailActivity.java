/*
 * Product detail screen for a commodity code passed in the launching intent. onCreate rejects a
 * missing intent or code, then wires the top and bottom bars, the scroll view, the two tab bars, a
 * banner seeded with one placeholder image and the price views. It then shows a loading dialog and
 * asks CommodityDataLoader for the data through a weak reference to detailCallback.
 * buildImageViews turns detail.images into banner pages and reuses the placeholder as the first
 * page. Choosing a specification goes from openSpecification to SpecificationActivity;
 * onActivityResult stores the returned choice and updates the displayed price.
 * DetailActivityManager registers each instance when it is created and removes it when it is
 * destroyed.
 */
package com.example.csmall.module.mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.business.specification.SpecificationHelper;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.CommodityDetailTab;
import com.example.csmall.ui.view.DisplayAllListView;
import com.example.csmall.ui.view.InsensitiveScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommodityDetailActivity extends BaseActivity implements Refreshable {
    /**
     * 主业务模型对象
     */
    CommodityModel.Data detail;
    /**
     * 商品code
     */
    String code;
    /**
     * 加载中转圈动画
     */
    Dialog loadingDialog;
    /**
     * 当前选中的商品规格
     */
    SpecificationChoice selectedSpec;
    boolean isLoaded;
    /**
     * 顶部状态栏
     */
    View topBar;
    /**
     * 底部状态栏
     */
    View bottomBar;
    /**
     * 滚动容器
     */
    InsensitiveScrollView scrollView;
    /**
     * 详情tab选项栏
     */
    CommodityDetailTab tabDetail;
    /**
     * 底部tab选项栏
     */
    CommodityDetailTab tabBar;
    /**
     * 标题
     */
    TextView titleText;
    /**
     * 商品规格
     */
    DisplayAllListView specList;
    int selectedIndex;
    /**
     * 返回按钮
     */
    ImageView backButton;
    /**
     * 购买按钮
     */
    View buyButton;

    /**
     * One listener instance is attached in onCreate to the favorite, share, service, cart,
     * customer service, add-to-cart, shopping-cart and buy views.
     */
    private View.OnClickListener clickListener = new CommodityDetailClickListener(this);

    /**
     * 数据加载回调
     */
    private ResultListener<CommodityModel.Data> detailCallback =
            new ActivityCommodityDataCallback(this);
    ResultListener<Boolean> stockCallback = new ActivityFavoriteStateCallback(this);
    ForegroundListener userListener = new ActivityUnfavoriteCallback(this);
    ForegroundListener favoriteListener = new ActivityFavoriteCallback(this);

    /**
     * 打开商品规格选择界面
     *
     * @param type 类型：1，普通；2，立即购买；3，加入购物车；
     */
    void openSpecification(int type) {
        // Any type other than 2 or 3 becomes param.type 1, but the raw type is still used as the
        // request code. For example, openSpecification(5) sends type 1 with request code 5.
        Intent intent = new Intent(this, SpecificationActivity.class);
        SpecificationParam param = new SpecificationParam();
        switch (type) {
            case 2:
                param.type = 2;
                break;
            case 3:
                param.type = 3;
                break;
            default:
                param.type = 1;
                break;
        }

        // Reading detail fields throws while detail is still null. The NullPointerException is
        // reported through ReportManager, and no screen is started.
        try {
            param.specification = detail.specification;
            param.title = detail.name;
            param.subtitle = detail.price;
            param.selection = selectedSpec;
            param.imageUrl = code;

            intent.putExtra("BUNDLE_KEY", param);
            // The request code comes back as requestCode, but onActivityResult does not branch on
            // it.
            startActivityForResult(intent, type);
            // The second argument is 0, so the new screen slides in from the bottom and this
            // screen plays no exit animation.
            overridePendingTransition(R.anim.activity_bottom_in, 0);
        } catch (NullPointerException ex) {
            ReportManager.getInstance().reportException(null, ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed selection returns early and leaves selectedSpec and the price
        // unchanged.
        if (resultCode != RESULT_OK) {
            AppLog.logError("CommodityDetailActivity", "resultCode != RESULT_OK");
            return;
        }
        if (data == null) {
            AppLog.logError("CommodityDetailActivity", "data == null");
            return;
        }

        Bundle bundle = data.getExtras();
        SpecificationChoice selection = (SpecificationChoice) bundle.get("BUNDLE_KEY_RESULT");
        selectedSpec = selection;

        // The spec rows are redrawn so they show the newly stored selection.
        if (specList != null) {
            specList.populateViews();
        }

        // The displayed price comes from the stock entry whose id matches the chosen stockId, not
        // from detail.price.
        CommodityModel.SpecificationStock specStock = SpecificationHelper.findStockById(detail.specification, selectedSpec.stockId);
        priceText.setText(String.valueOf(specStock.price));

    }

    /**
     * 详情ViewPager组件
     */
    ViewPager viewPager;
    /**
     * 详情ad适配器
     */
    CommodityPagerAdapter2 pagerAdapter;
    /**
     * 主图ViewPager组件
     */
    BGABanner banner;

    ImageView firstImage;

    /**
     * Returns an empty list when there are no images. Otherwise page 0 reuses firstImage, which
     * the banner already holds, and one new view is created for each further image. Example: 3
     * images give firstImage plus 2 new views. views.get(i) is always the view just added, because
     * the list holds exactly i items before each add. Each URL is built with the screen width for
     * both dimensions and 90.
     */
    final List<View> buildImageViews() {
        List<View> views = new ArrayList<View>();
        if (detail.images == null
                || detail.images.size() == 0) {
            return views;
        }

        views.add(firstImage);
        String imageUrl = DisplayUtils.buildImageUrl(detail.images.get(0).imgUrl,
                DisplayUtil.getScreenWidth(),
                DisplayUtil.getScreenWidth(), 90);
        ImageLoader.getInstance().displayImage(imageUrl, firstImage);
        for (int i = 1; i < detail.images.size(); i++) {
            views.add(ViewAlphaUtil.createImageView(this));
            ImageView image = (ImageView) views.get(i);
            imageUrl = DisplayUtils.buildImageUrl(detail.images.get(i).imgUrl,
                    DisplayUtil.getScreenWidth(),
                    DisplayUtil.getScreenWidth(), 90);
            ImageLoader.getInstance().displayImage(imageUrl, image);
        }

        return views;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = UiHelper.createLoadingDialog(this, "加载中");

        // The activity is registered before finishOldestActivity runs, so the manager's list
        // already includes this instance when it trims.
        DetailActivityManager.addActivity(this);
        DetailActivityManager.finishOldestActivity();

        Intent intent = getIntent();
        // Each early exit returns after finish so that none of the layout lookups below run on a
        // screen that is closing.
        if (intent == null) {
            ToastUtils.showToast("详情页intent参数为空，无法打开");
            finish();
            return;
        }

        code = intent.getStringExtra("BUNDLE_KEY_PARAM");
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("详情页code参数为空，无法打开");
            finish();
            return;
        }
        // Keeps the soft keyboard hidden when the detail page opens.
        this.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_commodity_detail);

        View layout = findViewById(R.id.top_bar_container);
        titleText = (TextView) layout.findViewById(R.id.activity_title);
        ImageView closeButton = (ImageView) layout.findViewById(R.id.activity_close);
        closeButton.setOnClickListener(new CloseClickListener2(this));

        backButton = (ImageView) layout.findViewById(R.id.iv_tab_favorite);
        ImageView forwardButton = (ImageView) layout.findViewById(R.id.iv_tab_share);

        backButton.setOnClickListener(clickListener);
        forwardButton.setOnClickListener(clickListener);

        findViewById(R.id.tv_tab_service_detail_mall).setOnClickListener(clickListener);
        findViewById(R.id.tv_tab_cart_detail_mall).setOnClickListener(clickListener);
        findViewById(R.id.tv_tab_to_customer_service).setOnClickListener(clickListener);
        findViewById(R.id.tv_tab_add_cart_detail_mall).setOnClickListener(clickListener);

        bottomBar = findViewById(R.id.commodity_detail_bottom_container);

        topBar = findViewById(R.id.tv_tab_shopping_cart_detail_mall);
        topBar.setOnClickListener(clickListener);

        scrollView = (InsensitiveScrollView) findViewById(R.id.commodity_detail_scroll_view);
        scrollView.setOnScrollListener(new CommodityScrollListener(this));
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener2(this));
        tabDetail = (CommodityDetailTab) findViewById(R.id.livestudio_listview_tab);
        tabBar = (CommodityDetailTab) findViewById(R.id.commodity_detail_tab_bar);

        // A single TabSelectListener2 instance serves both the in-page tab and the tab bar.
        TabSelectListener2 listener = new TabSelectListener2(this);

        tabDetail.setOnClickListener(listener);
        tabBar.setOnClickListener(listener);

        buyButton = findViewById(R.id.tv_tab_buy_detail_mall);
        buyButton.setOnClickListener(clickListener);

        banner = (BGABanner) this.findViewById(R.id.commodity_detail_banner);

        // 数据加载前先放入一个图片组件
        List<View> views = new ArrayList<View>();
        // firstImage is kept in a field so buildImageViews can reuse this placeholder as the first
        // real page.
        firstImage = ViewAlphaUtil.createImageView(this);
        views.add(firstImage);
        banner.setViews(views);


        pagerAdapter = new CommodityPagerAdapter2(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.commodity_detail_view_pager);
        viewPager.setOnPageChangeListener(new ActivityPageChangeListener(this));

        marketPrice = (TextView) findViewById(R.id.commodity_detail_real_price);
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and adds the
        // strike-through line.
        marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        strikePrice = (TextView) findViewById(R.id.commodity_detail_strike_price);
        strikePrice.getPaint().setFlags(strikePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceText = (TextView) findViewById(R.id.commodity_detail_price);
        saleText = (TextView) findViewById(R.id.commodity_detail_sale);

        loadingDialog.show();
        // The loader gets only a weak reference. The detailCallback field holds the strong
        // reference, so the callback stays reachable for as long as this activity does.
        WeakReference<ResultListener<CommodityModel.Data>> reference =
                new WeakReference<ResultListener<CommodityModel.Data>>(detailCallback);
        CommodityDataLoader.loadCommodity(code, reference);
    }

    TextView marketPrice;
    TextView strikePrice;
    TextView priceText;
    TextView saleText;

    @Override
    public void refresh() {
        // Re-enables touch interception, scrolls back to the top, and hides the tab bar.
        scrollView.setInterceptTouch(true);
        scrollView.smoothScrollTo(0, 0);
        tabBar.setVisibility(View.GONE);
    }

    /**
     * 关闭时解除活动和loadingdialog的引用关系
     */
    @Override
    protected void onDestroy() {
        // The instance is unregistered from DetailActivityManager, and the dialog is dismissed so
        // it does not outlive its window.
        super.onDestroy();
        DetailActivityManager.removeActivity(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private Handler handler = new Handler();


}
