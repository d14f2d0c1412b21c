/*
 * Tests the imported-goods page against the local shop server. The page is opened through the app
 * navigator's globalPurchase route and loads its page data and paged products. When the server or
 * the network fails, it falls back to a retry view or a toast. Failures are injected by replacing
 * a server route with a handler that throws the server's failure type.
 */
package com.example.csmall.module.global;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.TestApp;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.business.request.HomeDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class GlobalActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** "globalPurchase": the page data, the product panel's first page, a brand leading to its product list. */
    @Test
    public void loadsTheGlobalPageAndItsProducts() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The navigator is asked for the globalPurchase route from a plain host activity. The
        // intent it starts is then used to build GlobalActivity, so the page gets the same extras
        // as in the app.
        ActivityNavigator.switchOtherActivity(host, "globalPurchase", "");
        GlobalActivity activity = Robolectric.buildActivity(GlobalActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TestApp.until(() -> activity.globalData != null);
        assertEquals("进口专区", activity.globalData.list.inRow.name);
        // loadProducts(1, 10) asks for page 1 with ten items, and the wait ends once exactly ten
        // have arrived.
        activity.loadProducts(1, 10);
        TestApp.until(() -> activity.productList != null && activity.productList.size() == 10);
        GlobalItemFragment row = (GlobalItemFragment) activity.pagerAdapter.getItem(0);
        // The pager's first fragment is attached by hand with commitNow, so its view exists
        // synchronously before the click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row).commitNow();
        row.getView().findViewById(com.example.csmall.R.id.iv_global_item_img_first).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), next.getComponent().getClassName());
        // The first brand image opens the product list with the brand id b1 as the value extra.
        assertEquals("b1", next.getStringExtra("value"));
    }

    /** A failure reply for the page data ends in the retry view instead of a spinner that never stops. */
    @Test
    public void aFailedPageShowsTheRetryView() {
        // Every GET to /global on the app host now fails with a busy message, so the page data
        // never arrives and stays null.
        server.on("GET", "app", "/global", r -> {
            throw new ShopServer.Fail("系统繁忙");
        });
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.switchOtherActivity(host, "globalPurchase", "");
        GlobalActivity activity = Robolectric.buildActivity(GlobalActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TestApp.until(() -> activity.loadingView.getTipView().getVisibility() == View.VISIBLE);
        assertEquals("网络加载失败，请点击重试", activity.loadingView.getTipView().getText().toString());
        assertEquals(null, activity.globalData);
    }

    /** Offline with no home list saved, the page opens on its retry view. */
    @Test
    public void offlineWithoutASavedHomeListShowsTheRetryView() {
        // With an empty saved home list and no active network, the page has nothing to show.
        HomeDataHelper.saveHomeList(java.util.Collections.emptyList());
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GlobalActivity activity = Robolectric.buildActivity(GlobalActivity.class).setup().get();
        TestApp.until(() -> activity.loadingView.getTipView().getVisibility() == View.VISIBLE);
    }

    /** A later product page that fails is asked for again by the next pull, not skipped. */
    @Test
    public void aFailedLaterPageIsAskedForAgain() {
        GlobalActivity activity = Robolectric.buildActivity(GlobalActivity.class).setup().get();
        activity.loadProducts(1, 10);
        // firstPage turning false marks page 1 as loaded, and only then is the product route made
        // to fail.
        TestApp.until(() -> !activity.firstPage);
        server.on("GET", "app", "/global/product", r -> {
            throw new ShopServer.Fail("系统繁忙");
        });
        // The pull-to-refresh listener is driven directly with a callback on the activity. After
        // the failure, pageIndex is still 1, so the index did not advance past the failed page.
        new GlobalRefreshListener(new GlobalDataCallback(activity)).onRefresh(activity.productGrid);
        TestApp.until(() -> "网络加载失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.pageIndex);
    }
}
