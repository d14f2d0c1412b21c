/*
 * Handles the result of removing a commodity from favorites on a CommodityDetailActivity. Success
 * clears isLoaded, restores the favorite-off icon on the back button and toasts. Failure only
 * shows the favorite error string.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class ActivityUnfavoriteCallback implements ForegroundListener {
    final CommodityDetailActivity host;

    ActivityUnfavoriteCallback(CommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onForeground() {
        this.host.isLoaded = false;
        this.host.backButton.setImageResource(R.drawable.favoriteoff);
        ToastUtils.showToast("取消收藏成功", 0);
    }

    @Override
    public void onFailure(int code, String reason) {
        ToastUtils.showToast(this.host.getResources().getString(R.string.exam_favorite_error));
    }
}
