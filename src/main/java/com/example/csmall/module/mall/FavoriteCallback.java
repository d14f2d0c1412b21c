/*
 * Handles the result of adding the commodity to favorites. Success sets favorited, switches the
 * favorite button to the on icon and toasts. Failure only shows the add-favorite error string and
 * leaves the flag and icon unchanged.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ForegroundListener;

class FavoriteCallback implements ForegroundListener {
    final BaseCommodityDetailActivity host;

    FavoriteCallback(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onForeground() {
        this.host.favorited = true;
        this.host.favoriteButton.setImageResource(R.drawable.favoriteon);
        ToastUtils.showToast("收藏成功", 0);
    }

    @Override
    public void onFailure(int code, String reason) {
        ToastUtils.showToast(this.host.getApplicationContext(), this.host.getResources().getString(R.string.add_fav_error));
    }
}
