/*
 * Base screen for showing one commodity. onCreate reads the commodity code from the launching
 * intent, wires the header, scroll, tab, banner and pager views, then shows a loading dialog and
 * requests the commodity through CommodityDataLoader. The result arrives in CommodityDataCallback,
 * which fills the package-visible fields here; the click, scroll, layout and favorite listeners in
 * this package read and write the same fields. Subclasses supply bindViews, initData and
 * onSpecificationChanged, and may override onDataLoaded. The specification screen is opened for a
 * result, and onActivityResult stores the returned choice and looks up its stock.
 */
package com.example.csmall.module.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.DisplayAllListView;
import com.example.csmall.ui.view.InsensitiveScrollView;
import com.example.csmall.ui.view.TabHeader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommodityDetailActivity extends BaseActivity implements Refreshable {
    /**
     * Set from the intent extra BUNDLE_KEY_PARAM by checkIntentParams, and nonempty whenever
     * onCreate goes on past that check.
     */
    protected String commodityCode;
    /**
     * Null until CommodityDataCallback stores the loaded data. openSpecification and
     * buildImageViews expect it to be set.
     */
    protected CommodityModel.Data commodity;
    /**
     * Choice returned from the specification screen. It stays null until one comes back, which
     * SpecificationAdapter treats as nothing chosen.
     */
    protected SpecificationChoice selectedSpec;
    /**
     * Stock entry matching selectedSpec's stockId, refreshed in onActivityResult.
     */
    protected CommodityModel.SpecificationStock specificationStock;
    /**
     * Reset to 0 after each accepted specification result.
     */
    protected int selectedIndex = 0;
    /**
     * Held in a field so it stays reachable, because the loader receives it only through a
     * WeakReference.
     */
    private ResultListener<CommodityModel.Data> commodityCallback = new CommodityDataCallback(this);
    private View.OnClickListener clickListener = new DetailClickListener(this);
    TextView titleView;
    ImageView favoriteButton;
    View loadingView;
    View backToTopView;
    InsensitiveScrollView scrollView;
    TabHeader topTabHeader;
    TabHeader stickyTabHeader;
    View specEntryView;
    BGABanner bannerView;
    ViewPager viewPager;
    TextView marketPriceView;
    DisplayAllListView specListView;
    /**
     * The favorite callbacks are fields for the same reason: FavoriteDataHelper receives them
     * wrapped in WeakReference.
     */
    ForegroundListener favoriteCallback = new FavoriteCallback(this);
    ForegroundListener unfavoriteCallback = new UnfavoriteCallback(this);
    ResultListener<Boolean> favoriteStateCallback = new FavoriteStateCallback(this);
    Dialog loadingDialog;
    /**
     * Current favorite state. FavoriteStateCallback, FavoriteCallback and UnfavoriteCallback set
     * it, and the favorite click reads it to choose between add and remove.
     */
    boolean favorited;
    /**
     * Bottom edge of the top tab header, recomputed by ScrollListener on every scroll.
     */
    int tabMoveY;
    /**
     * Must be assigned before the load result arrives, since CommodityDataCallback hands it to
     * viewPager.
     */
    FragmentPagerAdapter pagerAdapter;
    /**
     * Created in onCreate as the only banner page shown before data arrives; buildImageViews
     * reuses it as the first page.
     */
    ImageView bannerImageView;

    /**
     * Called near the end of onCreate, after the base views are found and before the load starts.
     */
    protected abstract void bindViews();

    /**
     * Called right after the intent check passes and before any view lookup.
     */
    protected abstract void initData();

    /**
     * Hook run by CommodityDataCallback after the title is set and before the pager adapter is
     * attached; empty by default.
     */
    protected void onDataLoaded() {
    }

    /**
     * Runs after a specification result has set both selectedSpec and specificationStock.
     */
    protected abstract void onSpecificationChanged();

    /**
     * Returns false after a toast when the intent is missing or its code is null or empty;
     * onCreate then finishes.
     */
    protected boolean checkIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast("详情页intent参数为空，无法打开");
            return false;
        }
        this.commodityCode = intent.getStringExtra("BUNDLE_KEY_PARAM");
        if (!TextUtils.isEmpty(this.commodityCode)) {
            return true;
        }
        ToastUtils.showToast("详情页code参数为空，无法打开");
        return false;
    }

    /**
     * Types 2 and 3 pass through and any other value becomes 1, but the request code is the raw
     * type. For example, openSpecification(7) sends bundle type 1 with request code 7.
     */
    protected void openSpecification(int type) {
        Intent intent = new Intent(this, SpecificationActivity.class);
        SpecificationParam bundle = new SpecificationParam();
        switch (type) {
            case 2:
                bundle.type = 2;
                break;
            case 3:
                bundle.type = 3;
                break;
            default:
                bundle.type = 1;
                break;
        }
        bundle.specification = this.commodity.specification;
        bundle.title = this.commodity.name;
        bundle.subtitle = this.commodity.price;
        bundle.selection = this.selectedSpec;
        bundle.imageUrl = this.commodityCode;
        intent.putExtra("BUNDLE_KEY", bundle);
        startActivityForResult(intent, type);
        // The new screen slides in from the bottom; 0 sets no exit animation.
        overridePendingTransition(R.anim.open_enter_from_bottom, 0);
    }

    /**
     * Returns to the top with touch interception on and the sticky header hidden, the same state
     * ScrollListener sets near the top.
     */
    @Override
    public void refresh() {
        this.scrollView.setInterceptTouch(true);
        this.scrollView.smoothScrollTo(0, 0);
        this.stickyTabHeader.setVisibility(View.GONE);
    }

    /**
     * Builds one view per commodity image, each loading a URL built from the image URL with the
     * screen width passed for both sizes. A null or empty image list yields an empty list.
     */
    protected List<View> buildImageViews() {
        List<View> views = new ArrayList();
        if (!(this.commodity.images == null || this.commodity.images.size() == 0)) {
            // The first banner page reuses the placeholder image view created in onCreate
            views.add(this.bannerImageView);
            ImageLoader.getInstance().displayImage(DisplayUtils.buildImageUrl(this.commodity.images.get(0).imgUrl, DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth(), 90), this.bannerImageView);
            // Index i in views matches image i because the placeholder took index 0. For example,
            // three images give the placeholder plus new views at 1 and 2.
            for (int i = 1; i < this.commodity.images.size(); i++) {
                views.add(ViewAlphaUtil.createImageView(this));
                ImageLoader.getInstance().displayImage(DisplayUtils.buildImageUrl(this.commodity.images.get(i).imgUrl, DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth(), 90), (ImageView) views.get(i));
            }
        }
        return views;
    }

    /**
     * requestCode is not consulted, so every specification type is handled the same way. A
     * canceled result or missing data only logs, and the previous selection stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            AppLog.warn("CommodityDetailActivity", "resultCode != RESULT_OK");
        } else if (data == null) {
            AppLog.warn("CommodityDetailActivity", "data == null");
        } else {
            // The result intent is expected to carry extras whose BUNDLE_KEY_RESULT holds a
            // SpecificationChoice.
            this.selectedSpec = (SpecificationChoice) data.getExtras().get("BUNDLE_KEY_RESULT");
            // The list exists only when the commodity has specification groups, so it may still be
            // null here.
            if (this.specListView != null) {
                this.specListView.populateViews();
            }
            // This must follow the assignment above, because the lookup uses the new choice's
            // stockId. It must also precede onSpecificationChanged, which can then read both
            // fields.
            this.specificationStock = SpecificationHelper.findStockById(this.commodity.specification, this.selectedSpec.stockId);
            onSpecificationChanged();
            this.selectedIndex = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent check fails, nothing is bound and the activity finishes at once.
        if (checkIntentParams()) {
            getWindow().setSoftInputMode(3);
            initData();
            this.loadingDialog = UiHelper.createLoadingDialog(this, "加载中");
            View headerView = findViewById(R.id.header);
            this.titleView = (TextView) headerView.findViewById(R.id.title);
            ((ImageView) headerView.findViewById(R.id.iv_kefu)).setOnClickListener(new CloseClickListener(this));
            this.favoriteButton = (ImageView) headerView.findViewById(R.id.iv_favorite);
            this.favoriteButton.setOnClickListener(this.clickListener);
            findViewById(R.id.root_customer_service).setOnClickListener(this.clickListener);
            this.loadingView = findViewById(R.id.loading);
            this.backToTopView = findViewById(R.id.products_back_top);
            this.backToTopView.setOnClickListener(this.clickListener);
            this.scrollView = (InsensitiveScrollView) findViewById(R.id.sv_reminder);
            this.scrollView.setOnScrollListener(new ScrollListener(this));
            // Sizing the pager needs measured heights, so this runs after the first layout and the
            // listener then removes itself.
            this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
            this.topTabHeader = (TabHeader) findViewById(R.id.tab_header);
            this.stickyTabHeader = (TabHeader) findViewById(R.id.sticky_tab_header);
            // One listener serves both headers, so either of them switches the pager page.
            PagerTabSelectListener tabSelectListener = new PagerTabSelectListener(this);
            this.topTabHeader.setOnClickListener(tabSelectListener);
            this.stickyTabHeader.setOnClickListener(tabSelectListener);
            this.specEntryView = findViewById(R.id.view_product_spec_entry);
            this.specEntryView.setOnClickListener(this.clickListener);
            this.bannerView = (BGABanner) findViewById(R.id.banner);
            // The banner starts with a single placeholder page until the load result replaces its
            // views.
            List<View> views = new ArrayList();
            this.bannerImageView = ViewAlphaUtil.createImageView(this);
            views.add(this.bannerImageView);
            this.bannerView.setViews(views);
            this.viewPager = (ViewPager) findViewById(R.id.pager);
            this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
            this.marketPriceView = (TextView) findViewById(R.id.tv_market_price);
            // Subclass views are bound before the dialog shows and the request starts, so they are
            // ready when the callback runs.
            bindViews();
            this.loadingDialog.show();
            // The callback is passed weakly; the commodityCallback field keeps it alive for the
            // activity's lifetime.
            CommodityDataLoader.loadCommodity(this.commodityCode, new WeakReference(this.commodityCallback));
        } else {
            finish();
        }
    }
}
