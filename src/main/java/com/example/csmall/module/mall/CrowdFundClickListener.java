/*
 * Handles the commit-order and share buttons on CrowdFundActivity. Commit needs the login check to
 * pass and a chosen specification; without a specification it opens the specification picker.
 * Share builds a crowdfunding page link from the commodity id and crowdFundId.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.share.ShareLauncher;

class CrowdFundClickListener implements View.OnClickListener {
    final CrowdFundActivity activity;

    CrowdFundClickListener(final CrowdFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_commit_order: {
                // The order path continues only when this call returns true; otherwise the click
                // ends here.
                if (LoginManager.getInstance().redirectToLoginIfNeeded(this.activity)) {
                    if (null == this.activity.selectedSpec) {
                        // The same index 2 is stored in selectedIndex and passed to
                        // openSpecification, so the stored selection matches the panel that opens.
                        this.activity.selectedIndex = 2;
                        this.activity.openSpecification(2);

                    } else {
                        this.activity.submitOrder();
                    }
                }
            }
            break;

            case R.id.tvBtnRight: {
                // Without a loaded commodity there is no name or id for the link, so the click is
                // logged, a toast is shown and no share starts.
                if (null == this.activity.commodity) {
                    AppLog.log("CrowdFundActivity", "mCommodity == null");
                    ToastUtils.showToast("");
                    break;
                }

                final ShareLauncher launcher = new ShareLauncher(this.activity, null,
                    this.activity.commodity.name,
                    String.format("http://m.shop.example/crowdfunding/?id=%s&cfId=%s",
                        this.activity.commodity.id, this.activity.crowdFundId),
                    "http://app.shop.example/public/image/logo.png");
                launcher.share();
            }
            break;

            default:
                break;
        }
    }
}
