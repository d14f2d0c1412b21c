/*
 * Handles clicks on DiamondActivity's subscribe, ring-matching and share controls. Subscribe
 * records an analytics event. Then, if the login check passes and the diamond data is loaded, it
 * adds the diamond's spec to the cart as a subscribed crowdfunding item. Ring matching hands the
 * commodity code to MatchRingActivity, and share builds a diamond page link from the commodity id.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.cart.CartCrowdFundSpecParam;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.component.share.ShareLauncher;

import java.lang.ref.WeakReference;

class DiamondClickListener implements View.OnClickListener {
    final DiamondActivity activity;

    DiamondClickListener(final DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_commit_order: {
                // Recorded on every tap, before the login and data checks, so the event counts
                // attempts rather than items added to the cart.
                ReportManager.getInstance().trackEvent("CLICK_DIAMOND_SUBSCRIBE");

                if (LoginManager.getInstance().redirectToLoginIfNeeded(this.activity)) {
                    // Until the detail callback has filled diamond, a subscribe tap does nothing
                    // beyond the analytics event.
                    if (null != this.activity.diamond) {
                        final CartCrowdFundSpecParam param=new CartCrowdFundSpecParam();
                        param.subscribe = "true";
                        param.specId = this.activity.diamond.detail.specId;
                        CartHelper.addCrowdFundSpecToCart(param,
                                new WeakReference<ForegroundListener>(this.activity.loginListener));
                    }
                }
            }
            break;

            case R.id.matchRings: {
                final Intent intent=new Intent(MyApplication.getInstance(),
                        MatchRingActivity.class);
                intent.putExtra("BUNDLE_KEY_PARAM", this.activity.commodityCode);
                this.activity.startActivity(intent);
            }
            break;

            case R.id.tvBtnRight: {
                // Without a commodity the share link cannot be built, so the tap is logged, a
                // toast is shown and no share starts.
                if (null == this.activity.commodity) {
                    AppLog.log("DiamondActivity", "mCommodity == null");
                    ToastUtils.showToast("");
                    break;
                }

                final ShareLauncher launcher = new ShareLauncher(this.activity, null,
                        this.activity.commodity.name,
                        String.format("http://m.shop.example/dDiy/diamond.php?id=%s", this.activity.commodity.id),
                        "http://app.shop.example/public/image/logo.png");
                launcher.share();
            }
            break;

            default:
                break;
        }
    }
}
