/*
 * Receives the commodity load result for BaseCommodityDetailActivity and either fills the screen
 * or closes it. A null result or a request error toasts, hides the loading view and finishes. A
 * result whose price fails PriceHelper.isValidPrice is reported, and the screen finishes.
 * Otherwise it stores the data, starts the favorite-state check, and sets the title, subclass
 * hook, pager, market price, banner and specification list before hiding the loading view.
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

class CommodityDataCallback implements ResultListener<CommodityModel.Data> {
    final BaseCommodityDetailActivity host;

    CommodityDataCallback(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onError(int code, String reason) {
        this.host.loadingDialog.dismiss();
        ToastUtils.showToast("商品数据获取失败。没有网络，或该商品已下架");
        this.host.loadingView.setVisibility(View.GONE);
        this.host.finish();
    }

    @Override
    public void onResult(boolean isFromLocal, CommodityModel.Data commodity) {
        this.host.loadingDialog.dismiss();
        if (commodity == null) {
            AppLog.warn("CommodityDetailActivity", "result == null");
            // A null payload takes the error path, so the user sees the same message and the
            // screen closes.
            onError(0, "result == null");
            return;
        }
        // Stored before the price check because the failure report below reads the price from
        // host.commodity.
        this.host.commodity = commodity;
        if (PriceHelper.isValidPrice(this.host.commodity.price)) {
            FavoriteDataHelper.checkFavorite(this.host.commodity.id, new WeakReference(this.host.favoriteStateCallback));
            this.host.titleView.setText(this.host.commodity.name);
            // onDataLoaded runs after the commodity and title are set but before the pager adapter
            // is attached.
            this.host.onDataLoaded();
            this.host.viewPager.setAdapter(this.host.pagerAdapter);
            this.host.marketPriceView.setText(this.host.commodity.marketPrice);
            this.host.bannerView.a(this.host.buildImageViews());
            // No specification groups hides the spec entry. Otherwise the adapter gets this
            // callback, through which it reaches host.commodity and host.selectedSpec.
            if (this.host.commodity.specification.value.isEmpty()) {
                this.host.specEntryView.setVisibility(View.GONE);
            } else {
                this.host.specListView = (DisplayAllListView) this.host.findViewById(R.id.spec_list);
                this.host.specListView.setAdapter(new SpecificationAdapter(this));
            }
            this.host.bannerView.setFocusable(true);
            this.host.bannerView.setFocusableInTouchMode(true);
            this.host.bannerView.requestFocus();
            this.host.loadingView.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast("对不起。商品价格有误，请稍后再试。");
            ReportManager.getInstance().reportErrorMessage("CommodityDetailActivity", "价格：" + this.host.commodityCode + " : " + this.host.commodity.price);
            this.host.finish();
        }
    }
}
