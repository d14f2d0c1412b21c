/*
 * Fills the activity's promo image from the fetched home entry. It loads the thumbnail of the
 * entry's image and attaches a click listener bound to the same data.
 */
package com.example.csmall.module.global;

import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ImageLoaderHelper;
import com.example.csmall.model.HomeFragmentInfo;

class HomeBannerLoadCallback implements ResultListener<HomeFragmentInfo.data> {
    final GlobalActivity activity;

    HomeBannerLoadCallback(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success,  HomeFragmentInfo.data result) {

        ImageLoaderHelper.displayImage(ImageUrls.thumbnailUrl(result.img), activity.promoImage);
        activity.promoImage.setOnClickListener(new HomeBannerClickListener(this, result));

    }

    /**
     * Failures are ignored, so the promo image stays empty and has no click action while the rest
     * of the screen loads normally.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {

    }

}
