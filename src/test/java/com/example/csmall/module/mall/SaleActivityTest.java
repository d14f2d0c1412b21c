/*
 * Checks the list screens that ActivityNavigator opens for the type strings "sale", "fastFashion"
 * and "choiceGoodGift", using a local ShopServer for the data. Each test takes the intent produced
 * by navigate(), so the activity gets the same extras the app would send, then waits for the first
 * list and switches to a second tab or category. One test also checks the layout of a sale tile.
 */
package com.example.csmall.module.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.csmall.R;

import com.example.csmall.TestApp;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.ui.effect.DisplayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {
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
     * Asks the navigator to start the screen for this type from a blank host activity with an
     * empty second argument, then returns the intent the shadow recorded.
     */
    private Intent navigate(String type) {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.switchOtherActivity(host, type, "");
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    /** "sale": the first tab's products, then another tab's. */
    @Test
    public void saleSwitchesTabs() {
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class, navigate("sale")).setup().get();
        // The first sale tab has 3 products; selecting tab 1 loads the tab with id sa2, which has
        // 2.
        TestApp.until(() -> activity.gridAdapter.getCount() == 3);
        activity.itemClickListener.onTabSelected(1);
        TestApp.until(() -> activity.gridAdapter.getCount() == 2);
        assertEquals("sa2", activity.selectedId);
    }

    /** "sale": a tile's picture is as tall as its half-width column, so its price shows below. */
    @Test
    public void saleTileIsAsTallAsItsColumn() {
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class, navigate("sale")).setup().get();
        // The test waits until the grid has laid out a child, because the tile's size is only
        // known from a real row.
        TestApp.until(() -> activity.refreshGridView.getRefreshableView().getChildCount() > 0);
        View tile = activity.refreshGridView.getRefreshableView().getChildAt(0);
        // The cover height equals half the screen width, so in a two-column grid the picture is
        // square and the price still shows below it.
        assertEquals(DisplayUtil.getScreenWidth(activity) / 2, tile.findViewById(R.id.product_cover).getLayoutParams().height);
    }

    /** "fastFashion": banner, list and the second tab. */
    @Test
    public void fastFashionSwitchesTabs() {
        FastFashion activity = Robolectric.buildActivity(FastFashion.class, navigate("fastFashion")).setup().get();
        // The banner items and the first list load separately, so the test waits for both.
        TestApp.until(() -> activity.adapter.getCount() == 3 && activity.prizeItems != null);
        activity.tabSecond.performClick();
        TestApp.until(() -> activity.adapter.getCount() == 2);
    }

    /** "choiceGoodGift": gift list and its second category. */
    @Test
    public void giftListSwitchesCategory() {
        ChoiceGoodGiftActivity activity = Robolectric.buildActivity(ChoiceGoodGiftActivity.class, navigate("choiceGoodGift")).setup().get();
        TestApp.until(() -> activity.adapter.getCount() == 3);
        // loadDetail(1) loads the second category, which has 2 gifts.
        activity.loadDetail(1);
        TestApp.until(() -> activity.adapter.getCount() == 2);
    }
}
