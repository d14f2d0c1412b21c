/*
 * Runs the mall product detail screens under Robolectric against a local ShopServer that is
 * started before each test and stopped after it. Each test opens the activity with a product code
 * through open(), waits for the asynchronously loaded detail, then clicks views and checks both
 * the on-screen text and the rows the server has stored for favorites or the cart. Robolectric
 * never launches a started activity by itself, so each test picks the recorded intent, builds the
 * target activity and hands results back by hand. The static open() helper is also used by
 * DiamondActivityTest.
 */
package com.example.csmall.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /**
     * Puts the product code under "BUNDLE_KEY_PARAM", then takes the activity through setup() so
     * that creation, start and resume have run before the instance is returned.
     */
    static <T extends Activity> T open(Class<T> type, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("BUNDLE_KEY_PARAM", code);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Counts the server's favorites rows for product p1001, so the toggle test can read 1 after
     * adding and 0 after removing.
     */
    private int favorites() {
        return server.state.filter("favorites", f -> ShopState.str(f, "objectId").equals("p1001")).size();
    }

    /** Detail loads; the favourite needs a login, then toggles on the server. */
    @Test
    public void showsTheProductAndTogglesTheFavourite() {
        CommodityDetailActivity activity = open(CommodityDetailActivity.class, "p1001");
        // The detail arrives from the server after setup returns, so the text views are read only
        // once the detail field is set.
        TestApp.until(() -> activity.detail != null);
        assertEquals("足金古法手镯", activity.titleText.getText().toString());
        assertEquals("3280.00", activity.priceText.getText().toString());
        assertEquals("3680.00", activity.marketPrice.getText().toString());
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // No user is logged in yet, so this click starts LoginActivity instead of sending a
        // favorite request.
        activity.findViewById(R.id.iv_tab_favorite).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        TestApp.logIn(server);
        activity.findViewById(R.id.iv_tab_favorite).performClick();
        // isLoaded serves as the favorite flag here: it turns true after the add and false again
        // after the removal below.
        TestApp.until(() -> activity.isLoaded);
        assertEquals(1, favorites());
        activity.findViewById(R.id.iv_tab_favorite).performClick();
        TestApp.until(() -> !activity.isLoaded);
        assertEquals(0, favorites());
    }

    /** Add to cart: the spec picker adds the chosen stock and quantity and returns the choice. */
    @Test
    public void addToCartThroughTheSpecPicker() {
        CommodityDetailActivity activity = open(CommodityDetailActivity.class, "p1001");
        TestApp.until(() -> activity.detail != null);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.tv_tab_add_cart_detail_mall).performClick();
        // The add-to-cart click only records an intent for the spec picker, so the test builds
        // that picker itself from the same intent.
        Intent pick = shadow.getNextStartedActivity();
        SpecificationActivity picker = Robolectric.buildActivity(SpecificationActivity.class, pick).setup().get();
        // The cart size is noted before the click so that the row added by the picker can be read
        // at index `before`.
        int before = server.state.list("cart").size();
        picker.findViewById(R.id.tv_specification_confirm).performClick();
        TestApp.until(() -> picker.isFinishing());
        assertEquals("添加到购物车成功", ShadowToast.getTextOfLatestToast());
        JsonObject line = server.state.list("cart").get(before).getAsJsonObject();
        assertEquals("p1001-0", ShopState.str(line, "specId"));
        assertEquals("mall", ShopState.str(line, "kind"));
        // The picker's result is passed back by hand; with the default spec p1001-0 the price
        // shown stays 3280.00.
        shadow.receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertEquals("3280.00", activity.priceText.getText().toString());
    }

    /**
     * Takes the fragment for a pager page straight from the adapter and adds it with commitNow, so
     * its view is created and its loading starts at once, without waiting for pager layout.
     */
    private android.support.v4.app.Fragment attach(CommodityDetailActivity activity, int page) {
        android.support.v4.app.Fragment fragment = activity.pagerAdapter.getItem(page);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.commodity_detail_banner, fragment).commitNow();
        return fragment;
    }

    /** The tabs load from the server: recommendations of the brand, comments, brand summary, service. */
    @Test
    public void detailTabsLoadTheirData() {
        CommodityDetailActivity activity = open(CommodityDetailActivity.class, "p1001");
        TestApp.until(() -> activity.detail != null);
        RecommendFragment recommend = (RecommendFragment) attach(activity, 0);
        CommentFragment comments = (CommentFragment) attach(activity, 1);
        BrandFragment brand = (BrandFragment) attach(activity, 2);
        ServiceFragment service = (ServiceFragment) attach(activity, 3);
        // All four tabs load at the same time, so the test waits for every one of them before
        // asserting.
        TestApp.until(() -> recommend.recommend != null && comments.comments.size() == 2 && brand.brand != null && service.serviceData != null);
        assertEquals(2, recommend.recommend.data.size());
        assertEquals("做工精致，很喜欢", comments.comments.get(0).content);
        assertEquals("金瑞", brand.brand.data.name);
        assertEquals("正品保证", service.serviceData.summary.get(0).content.get(0));
    }

    /** The tabs open their pages in a pager sized from the page's container, so a page shows. */
    @Test
    public void tabOpensItsPage() {
        CommodityDetailActivity activity = open(CommodityDetailActivity.class, "p1001");
        TestApp.until(() -> activity.detail != null);
        activity.findViewById(R.id.radio1).performClick();
        // Waiting on the height as well as the page index checks that the pager has been measured
        // from its container and that the page is actually visible.
        TestApp.until(() -> activity.viewPager.getCurrentItem() == 1 && activity.viewPager.getHeight() > 0);
        // The comment page is found among the fragments the activity added itself; get() fails the
        // test if no such fragment exists.
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment).findFirst().get();
        TestApp.until(() -> comments.comments.size() == 2 && comments.getView().getHeight() > 0);
    }

    /** A code the server does not know closes the page with a message. */
    @Test
    public void unknownCodeClosesThePage() {
        // The server does not know the code "nope", so the activity finishes and shows a toast
        // beginning with the load-failure text.
        CommodityDetailActivity activity = open(CommodityDetailActivity.class, "nope");
        TestApp.until(activity::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("商品数据获取失败"));
    }
}
