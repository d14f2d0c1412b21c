/*
 * Applies a favorite-state check result to a CommodityDetailActivity by copying it into isLoaded
 * and picking the on or off icon for the back button.
 */
package com.example.csmall.module.mall;

import com.example.csmall.R;
import com.example.csmall.business.request.ResultListener;

class ActivityFavoriteStateCallback implements ResultListener<Boolean> {
    final CommodityDetailActivity host;

    ActivityFavoriteStateCallback(CommodityDetailActivity host) {
        this.host = host;
    }

    /**
     * Errors are ignored, so isLoaded and the icon keep their earlier state.
     */
    @Override
    public void onError(int code, String reason) {
    }

    @Override
    public void onResult(boolean isLocallyCached, Boolean result) {
        // The Boolean is unboxed, so the result is expected to be non-null.
        this.host.isLoaded = result.booleanValue();
        if (this.host.isLoaded) {
            this.host.backButton.setImageResource(R.drawable.favoriteon);
        } else {
            this.host.backButton.setImageResource(R.drawable.favoriteoff);
        }
    }
}
