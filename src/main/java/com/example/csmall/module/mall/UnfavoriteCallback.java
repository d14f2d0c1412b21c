/*
 * Handles the result of removing the commodity from favorites. Success clears favorited, switches
 * the favorite button to the off icon and toasts. Failure only shows the favorite error string and
 * leaves the flag and icon unchanged.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class UnfavoriteCallback implements ForegroundListener {
    final BaseCommodityDetailActivity host;

    UnfavoriteCallback(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onForeground() {
        this.host.favorited = false;
        this.host.favoriteButton.setImageResource(R.drawable.favoriteoff);
        ToastUtils.showToast("取消收藏成功", 0);
    }

    @Override
    public void onFailure(int code, String reason) {
        ToastUtils.showToast(this.host.getResources().getString(R.string.exam_favorite_error));
    }
}
