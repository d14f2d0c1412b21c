/*
 * Dispatches clicks from the detail screen's views by view id to the customer service dialog, the
 * favorite toggle, back-to-top, or the specification screen.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.example.csmall.R;
import com.example.csmall.business.CustomerServiceDialog;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.FavoriteDataHelper;

import java.lang.ref.WeakReference;

class DetailClickListener implements View.OnClickListener {
    final BaseCommodityDetailActivity host;

    DetailClickListener(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_customer_service:
                //客服
                CustomerServiceDialog.getInstance().showCallDialog(this.host);
                return;
            case R.id.iv_favorite:
                // A favorite request is sent only when redirectToLoginIfNeeded returns true and
                // the commodity has loaded. The favorited flag picks removal or addition, and the
                // matching callback updates the flag once the request succeeds.
                if (LoginManager.getInstance().redirectToLoginIfNeeded(this.host) && this.host.commodity != null) {
                    if (this.host.favorited) {
                        FavoriteDataHelper.removeFavorite(this.host.commodity.id, new WeakReference(this.host.unfavoriteCallback));
                        return;
                    } else {
                        FavoriteDataHelper.addFavorite(this.host.commodity.id, new WeakReference(this.host.favoriteCallback));
                        return;
                    }
                }
                return;
            case R.id.products_back_top:
                // Returning to the top also hides the sticky header and the back-to-top button at
                // once, without waiting for scroll events.
                this.host.scrollView.smoothScrollTo(0, 0);
                this.host.stickyTabHeader.setVisibility(View.GONE);
                this.host.backToTopView.setVisibility(View.GONE);
                return;
            case R.id.view_product_spec_entry:
                // The spec entry opens specification type 1 and the buy button type 2; each type
                // also becomes the request code seen by onActivityResult.
                this.host.openSpecification(1);
                return;
            case R.id.buy_button:
                this.host.openSpecification(2);
                return;
            default:
                return;
        }
    }
}
