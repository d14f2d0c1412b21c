/*
 * Turns a banner position reported by BannerView into navigation, using the hrefType and hrefValue
 * of the banner at that index in the activity's loaded global data.
 */
package com.example.csmall.module.global;

import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.ui.view.OnPageSelectedListener;

class BannerClickHandler implements OnPageSelectedListener {
    final GlobalActivity activity;

    BannerClickHandler(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

        ActivityNavigator.switchOtherActivity(activity, activity.globalData.banner.get(position).hrefType, activity.globalData.banner.get(position).hrefValue);
    }
}
