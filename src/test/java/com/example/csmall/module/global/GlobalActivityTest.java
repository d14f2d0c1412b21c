package com.example.csmall.module.global;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.TestApp;
import com.example.csmall.Util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
        ActivityNavigator.switchOtherActivity(host, "globalPurchase", "");
        GlobalActivity activity = Robolectric.buildActivity(GlobalActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TestApp.until(() -> activity.globalData != null);
        assertEquals("进口专区", activity.globalData.list.inRow.name);
        activity.loadProducts(1, 10);
        TestApp.until(() -> activity.productList != null && activity.productList.size() == 10);
        GlobalItemFragment row = (GlobalItemFragment) activity.pagerAdapter.a(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row).commitNow();
        row.getView().findViewById(com.example.csmall.R.id.iv_global_item_img_first).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("value"));
    }
}
