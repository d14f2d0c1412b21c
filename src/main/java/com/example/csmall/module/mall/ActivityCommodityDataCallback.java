/*
 * Handles the commodity load result for a CommodityDetailActivity host, either filling its views
 * or closing the screen. onResult stores the data on the host and checks its price. It then starts
 * a favorite-state check through the host's stockCallback and fills the title, comment counts,
 * pager, prices and specification list. onError and an invalid price both end with finish().
 */
package com.example.csmall.module.mall;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.PriceHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.FavoriteDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.ui.view.DisplayAllListView;

import java.lang.ref.WeakReference;
import android.view.View;

class ActivityCommodityDataCallback implements ResultListener<CommodityModel.Data> {
    final CommodityDetailActivity host;

    ActivityCommodityDataCallback(CommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onError(int code, String reason) {
        this.host.loadingDialog.dismiss();
        ToastUtils.showToast("商品数据获取失败。没有网络，或该商品已下架");
        this.host.bottomBar.setVisibility(View.GONE);
        this.host.finish();
    }

    @Override
    public void onResult(boolean isFromLocal, CommodityModel.Data commodity) {
        this.host.loadingDialog.dismiss();
        if (commodity == null) {
            AppLog.warn("CommodityDetailActivity", "result == null");
            // A null payload takes the same path as a failed request: toast, hide the bottom bar
            // and finish.
            onError(0, "result == null");
            return;
        }
        // The data is stored before the price check because the failure report below reads the
        // price back from host.detail.
        this.host.detail = commodity;
        if (PriceHelper.isValidPrice(this.host.detail.price)) {
            // The helper gets only a WeakReference, so the host's stockCallback field is what
            // keeps the callback reachable until the check returns.
            FavoriteDataHelper.checkFavorite(this.host.detail.id, new WeakReference(this.host.stockCallback));
            this.host.titleText.setText(this.host.detail.name);
            this.host.tabDetail.setCommentCount(this.host.detail.commentCount);
            this.host.tabBar.setCommentCount(this.host.detail.commentCount);
            this.host.viewPager.setAdapter(this.host.pagerAdapter);
            // A market price of "0" means there is none to show
            if (this.host.detail.marketPrice.equals("0")) {
                this.host.marketPrice.setVisibility(View.GONE);
                this.host.strikePrice.setVisibility(View.GONE);
            } else {
                this.host.marketPrice.setText(this.host.detail.marketPrice);
            }
            this.host.priceText.setText(this.host.detail.price);
            this.host.saleText.setText(this.host.detail.name);
            this.host.banner.a(this.host.buildImageViews());
            // With no specification groups there is nothing to pick, so the buy button is hidden.
            // Otherwise the list is looked up and bound to an adapter built on this callback.
            if (this.host.detail.specification.value.isEmpty()) {
                this.host.buyButton.setVisibility(View.GONE);
            } else {
                this.host.specList = (DisplayAllListView) this.host.findViewById(R.id.spec_list);
                this.host.specList.setAdapter(new SpecificationAdapter2(this));
            }
            this.host.banner.setFocusable(true);
            this.host.banner.setFocusableInTouchMode(true);
            this.host.banner.requestFocus();
            this.host.bottomBar.setVisibility(View.GONE);
            return;
        }
        ToastUtils.showToast("对不起。商品价格有误，请稍后再试。");
        // The report joins the host's code and the rejected price with " : " between them.
        ReportManager.getInstance().reportErrorMessage("CommodityDetailActivity", "价格：" + this.host.code + " : " + this.host.detail.price);
        this.host.finish();
    }
}
