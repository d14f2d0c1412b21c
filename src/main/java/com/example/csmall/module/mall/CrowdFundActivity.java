/*
 * Crowdfunding detail screen built on the BaseCommodityDetailActivity hooks. checkIntentParams
 * also requires a crowd fund id. initData inflates the layout and routes the commit button and the
 * top-bar right button to CrowdFundClickListener. bindViews sets four tab titles and requests the
 * crowdfunding detail. onDataLoaded installs the pager adapter and signals the ReadyGate. When a
 * specification choice arrives, onSpecificationChanged submits the order if selectedIndex is 2.
 */
package com.example.csmall.module.mall;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartCrowdFundSpecParam;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.mall.CrowdFundDataLoader;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.mall.CrowdFundDetailData;
import com.example.csmall.ui.view.CrowdFundView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CrowdFundActivity extends BaseCommodityDetailActivity {
    CrowdFundView fundView;
    TextView titleText;
    TextView progressText;
    TextView subscriptionText;
    TextView buyCountText;

    String crowdFundId;

    CrowdFundDetailData fundDetail;

    /**
     * The field keeps the listener strongly reachable, because the ReadyGate below receives only a
     * weak reference to it.
     */
    private ForegroundListener loginListener = new CrowdFundPayCallback(this);

    /**
     * onFirstReady is called on the gate from onDataLoaded, after the pager adapter is in place.
     */
    ReadyGate refresher = new ReadyGate(new WeakReference<ForegroundListener>(loginListener));

    /**
     * 立即参与回调
     */
    private ForegroundListener payListener = new CrowdFundSubmitCallback(this);

    Dialog loadingDialog3;

    /**
     * 提交订单
     */
    final void submitOrder() {
        // selectedSpec must already be set, because its stockId becomes the spec id. direct is the
        // string "true", not a boolean.
        CartCrowdFundSpecParam param = new CartCrowdFundSpecParam();

        param.direct = "true";
        param.cfId = crowdFundId;
        param.specId = selectedSpec.stockId;

        // CartHelper gets only a weak reference; the payListener field keeps the callback alive
        // until the response arrives.
        CartHelper.addCrowdFundSpecToCartAlt(param, new WeakReference<ForegroundListener>(payListener));
    }

    View.OnClickListener clickListener2 =
            new CrowdFundClickListener(this);

    /**
     * 详情数据回调
     */
    private ResultListener<CrowdFundDetailData> detailCallback = new CrowdFundDetailCallback(this);

    @Override
    protected void openSpecification(int type) {
        Intent intent = new Intent(this, CrowdFundSpecificationActivity.class);
        SpecificationParam param = new SpecificationParam();

        param.specification = commodity.specification;
        param.title = commodity.name;
        param.subtitle = commodity.price;
        param.selection = selectedSpec;
        param.imageUrl = commodityCode;

        intent.putExtra("BUNDLE_KEY", param);
        startActivityForResult(intent, type);
        overridePendingTransition(R.anim.activity_bottom_in, 0);
    }

    @Override
    protected boolean checkIntentParams() {
        // Returns false if the base parameters fail, or if the crowd fund id is null or empty.
        if (!super.checkIntentParams()) {
            return false;
        }
        crowdFundId = getIntent().getStringExtra("BUNDLE_KEY_CROWD_FUND");
        if (TextUtils.isEmpty(crowdFundId)) {
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // A separate dialog is created here with its own message.
        loadingDialog3 = UiHelper.createLoadingDialog(this, "与后台通信中...");

        setContentView(R.layout.crowd_funding_fragment);
        fundView = (CrowdFundView) findViewById(R.id.crowd_fund_progress_view);
        titleText = (TextView) findViewById(R.id.crowd_fund_title);
        progressText = (TextView) findViewById(R.id.crowd_fund_progress);
        subscriptionText = (TextView) findViewById(R.id.tv_crowd_earnest);
        buyCountText = (TextView) findViewById(R.id.tv_crowd_count);

        findViewById(R.id.btn_commit_order).
                setOnClickListener(clickListener2);

        View layout = findViewById(R.id.top_bar_container);
        ImageView imageView =
                (ImageView) layout.findViewById(R.id.tvBtnRight);
        imageView.setOnClickListener(clickListener2);

    }

    @Override
    protected void bindViews() {
        List<String> titles = new ArrayList<String>();
        titles.add("商品详情");
        titles.add("累计评价");
        titles.add("品牌介绍");
        titles.add("服务保障");

        topTabHeader.setTitles(titles);
        stickyTabHeader.setTitles(titles);

        // The detailCallback field holds the strong reference while the loader holds only a weak
        // one.
        CrowdFundDataLoader.loadCrowdFundDetail(crowdFundId, new WeakReference<ResultListener<CrowdFundDetailData>>(detailCallback));
    }

    @Override
    protected void onDataLoaded() {
        // The base handling runs first, and then the adapter is built from commodity, which is
        // assumed to be filled by that point.
        super.onDataLoaded();

        pagerAdapter = new CommodityPagerAdapter(getSupportFragmentManager(), commodity);
        viewPager.setAdapter(pagerAdapter);
        refresher.onFirstReady();
    }

    @Override
    protected void onSpecificationChanged() {
        // Only index 2 submits an order. selectedIndex is reset to 0 afterwards, so a later
        // specification change does not submit again unless the index is set anew.
        switch (selectedIndex) {
            case 2:
                submitOrder();
                break;
            default:
                break;
        }
        selectedIndex = 0;
    }
}
