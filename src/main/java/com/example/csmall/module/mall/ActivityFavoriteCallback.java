/*
 * Handles the result of adding a commodity to favorites on a CommodityDetailActivity. Success sets
 * isLoaded, switches the back button to the favorite-on icon and toasts. Failure only shows the
 * add-favorite error string.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class ActivityFavoriteCallback implements ForegroundListener {
    final CommodityDetailActivity host;

    ActivityFavoriteCallback(CommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onForeground() {
        this.host.isLoaded = true;
        this.host.backButton.setImageResource(R.drawable.favoriteon);
        ToastUtils.showToast("收藏成功", 0);
    }

    @Override
    public void onFailure(int code, String reason) {
        ToastUtils.showToast(this.host.getApplicationContext(), this.host.getResources().getString(R.string.add_fav_error));
    }
}
