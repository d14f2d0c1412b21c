/*
 * Diamond detail screen on the BaseCommodityDetailActivity hooks. The banner shows three bundled
 * drawables instead of downloaded images. initData inflates the layout, creates the pager adapter,
 * routes three buttons to DiamondClickListener and gives the ring list its adapter. bindViews sets
 * two tab titles and then loads the diamond data for commodityCode, which arrives in
 * DiamondDetailCallback. Specification changes are ignored.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.business.request.DiamondDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.DisplayAllListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiamondActivity extends BaseCommodityDetailActivity {
    /**
     * The array order is the banner page order, and its length fixes the page count at three.
     */
    private static int[] ringImages = {
            R.drawable.diamond_image_01,
            R.drawable.diamond_image_02,
            R.drawable.diamond_image_03
    };

    TextView nameText;
    TextView priceText;
    TextView subscriptionText;
    View buyButton;

    DisplayAllListView ringList;

    DiamondModel.Data diamond;
    List<DiamondModel.RingModel> rings;

    ForegroundListener loginListener = new DiamondSubmitCallback(this);

    View.OnClickListener clickListener3 =
            new DiamondClickListener(this);

    /**
     * Kept in a field because loadDiamond hands the loader only a weak reference to it.
     */
    private ResultListener<DiamondModel.Data> detailCallback = new DiamondDetailCallback(this);

    @Override
    protected void onSpecificationChanged() {

    }

    @Override
    protected void initData() {
        setContentView(R.layout.diamond_commodity_detail);
        nameText = (TextView) findViewById(R.id.commodity_detail_price);
        priceText = (TextView) findViewById(R.id.diamond_price);
        subscriptionText = (TextView) findViewById(R.id.tv_subscription);
        pagerAdapter = new DiamondPagerAdapter(this, this.getSupportFragmentManager());
        buyButton = findViewById(R.id.matchRings);
        ringList = (DisplayAllListView) findViewById(R.id.carats_list);
        buyButton.setOnClickListener(clickListener3);
        // The commit button, the match-rings button and the top-bar right button all share
        // clickListener3.
        findViewById(R.id.btn_commit_order).
                setOnClickListener(clickListener3);

        View layout = findViewById(R.id.top_bar_container);
        ImageView imageView = (ImageView) layout.findViewById(R.id.tvBtnRight);
        imageView.setOnClickListener(clickListener3);

        ringList.setAdapter(new RingListAdapter(this));
    }

    @Override
    protected void bindViews() {
        List<String> titles = new ArrayList<String>();
        titles.add("商品详情");
        titles.add("服务保障");

        topTabHeader.setTitles(titles);
        stickyTabHeader.setTitles(titles);

        loadDiamond();
    }

    @Override
    protected List<View> buildImageViews() {
        List<View> views = new ArrayList<View>();

        views.add(bannerImageView);
        bannerImageView.setImageResource(ringImages[0]);

        for (int i = 1; i < ringImages.length; i++) {
            views.add(ViewAlphaUtil.createImageView(this));
            ImageView image = (ImageView) views.get(i);
            image.setImageResource(ringImages[i]);
        }

        return views;
    }

    protected void loadDiamond() {
        // The weak reference does not keep this activity alive; the detailCallback field keeps the
        // callback alive.
        DiamondDataHelper.loadDiamondData(commodityCode,
                new WeakReference<ResultListener<DiamondModel.Data>>(detailCallback));
    }


}
