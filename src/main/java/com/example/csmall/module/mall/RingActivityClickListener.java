/*
 * Dispatches clicks on the ring screen by view id. Subscribe logs an event, requires login, then
 * either opens the spec picker or adds the selected stock to the cart with the activity's spec
 * callback. Share builds a share link from the commodity id and the diamond id. Choose ring starts
 * MatchRingActivity with the diamond id.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.component.share.ShareLauncher;

import java.lang.ref.WeakReference;

class RingActivityClickListener implements View.OnClickListener {
    final RingActivity activity;


    RingActivityClickListener(RingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscribe:
                ReportManager.getInstance().trackEvent("CLICK_RING_SUBSCRIBE");
                // Continues only when redirectToLoginIfNeeded returns true. The checks then run in
                // order: missing diamond data stops with a toast; a missing spec opens the
                // specification view at index 2, also stored in selectedIndex; only with both
                // present is the cart call made.
                if (LoginManager.getInstance().redirectToLoginIfNeeded(activity)) {
                    if (activity.diamondData == null)
                        ToastUtils.showToast("钻石数据为空，请稍后再试。");
                    else if (activity.selectedSpec == null)
                        activity.openSpecification(activity.selectedIndex = 2);
                    else
                        CartHelper.addEntitiesToCart(activity.diamondData.detail.specId, activity.selectedSpec.stockId, new WeakReference<ForegroundListener>(activity.specCallback));
                }
                break;
            case R.id.ring_share_img:
                if (activity.commodity == null) {
                    AppLog.debug("RingActivity", "mCommodity == null");
                    ToastUtils.showToast("");
                } else
                    new ShareLauncher(activity, null, activity.commodity.name, String.format("http://m.shop.example/dDiy/ring.php?id=%s&diamondId=%s", new Object[]{activity.commodity.id, activity.diamondId}), "http://app.shop.example/public/image/logo.png").share();
                break;
            case R.id.btn_choose_ring:
                Intent specIntent = new Intent(MyApplication.getInstance(), MatchRingActivity.class);
                // MatchRingActivity receives the diamond id under BUNDLE_KEY_PARAM.
                specIntent.putExtra("BUNDLE_KEY_PARAM", activity.diamondId);
                activity.startActivity(specIntent);
        }
    }
}
