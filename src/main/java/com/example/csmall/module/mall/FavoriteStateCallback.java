/*
 * Applies a favorite-state check result to the detail screen by storing it in favorited and
 * choosing the on or off icon.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.business.request.ResultListener;

class FavoriteStateCallback implements ResultListener<Boolean> {
    final BaseCommodityDetailActivity host;

    FavoriteStateCallback(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    /**
     * Errors are ignored, so favorited and the icon keep their earlier values.
     */
    @Override
    public void onError(int code, String reason) {
    }

    @Override
    public void onResult(boolean isLocallyCached, Boolean result) {
        // The Boolean is unboxed, so the result is expected to be non-null.
        this.host.favorited = result.booleanValue();
        if (this.host.favorited) {
            this.host.favoriteButton.setImageResource(R.drawable.favoriteon);
        } else {
            this.host.favoriteButton.setImageResource(R.drawable.favoriteoff);
        }
    }
}
