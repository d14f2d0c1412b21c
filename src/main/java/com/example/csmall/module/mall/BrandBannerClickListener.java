/*
 * Opens another screen when the brand banner is tapped, taking the link type and value from the
 * brand data that BrandInfoHandler stored on the fragment.
 */
package com.example.csmall.module.mall;

import android.util.Log;
import android.view.View;

import com.example.csmall.Util.ActivityNavigator;

class BrandBannerClickListener implements View.OnClickListener {

    final BrandInfoHandler handler;

    BrandBannerClickListener(
            BrandInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Log.i("BrandFragment", "------------------------------" + handler.fragment.brand.data.code);
        // This reads brand.data.activity without a null check, which holds because the handler
        // attaches this listener only when activity is present.
        ActivityNavigator.switchOtherActivity(handler.fragment.getActivity(), handler.fragment.brand
                .data.activity.hrefType, handler.fragment.brand.data.activity.hrefValue);
    }

}
