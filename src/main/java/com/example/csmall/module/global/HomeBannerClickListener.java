/*
 * Opens the home item behind the promo image. On click it passes the activity and the stored home
 * data to Navigator.openHomeItem, so the target is fixed when the listener is created.
 */
package com.example.csmall.module.global;

import android.view.View;

import com.example.csmall.business.Navigator;
import com.example.csmall.model.HomeFragmentInfo;

class HomeBannerClickListener implements View.OnClickListener {
    final HomeBannerLoadCallback callback;
    final HomeFragmentInfo.data data;

    HomeBannerClickListener(HomeBannerLoadCallback callback, HomeFragmentInfo.data data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Navigator.openHomeItem(callback.activity, data);
    }
}
