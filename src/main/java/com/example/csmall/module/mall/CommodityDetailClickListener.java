/*
 * Dispatches clicks from the commodity detail screen's tab bar by view id, reading and driving
 * state held on the owning activity. One id only moves the screen: it scrolls to the top and hides
 * both bars. Three ids open the specification panel with different mode numbers. The rest start
 * other screens or actions: the cart, customer service chat, the favorite toggle and share.
 * Favorite and share both need activity.detail to be loaded; favorite returns silently without it,
 * and share shows a toast.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.Live800Launcher;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.FavoriteDataHelper;
import com.example.csmall.component.share.ShareLauncher;
import com.example.csmall.module.cart.ShoppingCartActivity;

import java.lang.ref.WeakReference;

class CommodityDetailClickListener implements View.OnClickListener {
    final CommodityDetailActivity activity;

    CommodityDetailClickListener(CommodityDetailActivity activity1) {
        activity = activity1;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_shopping_cart_detail_mall:
                // Scrolling to the top and hiding both bars returns the screen to its starting
                // state, and CommodityScrollListener shows the bars again as the user scrolls
                // down.
                activity.scrollView.smoothScrollTo(0, 0);
                activity.tabBar.setVisibility(View.GONE);
                activity.topBar.setVisibility(View.GONE);
                break;

            case R.id.tv_tab_service_detail_mall:
                // The argument picks the panel's mode: 2 here, 3 for add-to-cart and 1 for buy.
                // What each value means is decided inside openSpecification.
                activity.openSpecification(2);
                break;

            case R.id.tv_tab_cart_detail_mall:
                openCart();
                break;

            case R.id.tv_tab_add_cart_detail_mall:
                activity.openSpecification(3);
                break;

            case R.id.tv_tab_buy_detail_mall:
                activity.openSpecification(1);
                break;

            case R.id.tv_tab_to_customer_service:
                Live800Launcher.openLive800(activity);
                break;

            case R.id.iv_tab_favorite:
                favorite();
                break;

            case R.id.iv_tab_share:
                share();
                break;
        }
    }

    void openCart() {
        Intent intent = new Intent(MyApplication.getInstance(), ShoppingCartActivity.class);
        activity.startActivity(intent);

    }

    void favorite() {
        LoginManager loginManager = LoginManager.getInstance();

        // A false result ends the action here, and what the user sees in that case is left to this
        // call.
        boolean loggedIn = loginManager.redirectToLoginIfNeeded(activity);

        if (!loggedIn) {
            return;
        }

        if (activity.detail == null) {
            return;
        }


        // When isLoaded is true the click removes the favorite, otherwise it adds one, and each
        // direction reports to a different activity listener. The listeners are wrapped in
        // WeakReferences so the pending request does not hold them strongly.
        if (activity.isLoaded) {
            FavoriteDataHelper.removeFavorite(activity.detail.id, new WeakReference<>(activity.userListener));
        } else {
            FavoriteDataHelper.addFavorite(activity.detail.id, new WeakReference<>(activity.favoriteListener));
        }
    }

    void share() {
        if (activity.detail == null) {
            AppLog.warn("CommodityDetailActivity", "mCommodity == null");
            ToastUtils.showToast("商品信息获取失败");
            return;
        }

        // The share link is built by inserting detail.code into a fixed product page address, and
        // the second argument is passed as null.
        ShareLauncher launcher = new ShareLauncher(activity, null, activity.detail.name, String.format("http://m.store.example/product/item/%s.html", activity.detail.code), "http://app.store.example/public/image/logo.png");
        launcher.share();
    }

}
