/*
 * Tests the coupon centre, the user's own coupon list and the cash voucher screen, each against a
 * fresh shop server. Before every test the server starts and the tests that need a session log in.
 * Each test opens its screen with a direct intent and waits for the asynchronous load to fill an
 * adapter before checking rows, server state, toasts and started activities.
 */
package com.example.csmall.Activity.Coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The coupon centre with claiming, the user's own coupons, and the cash vouchers. */
@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {
    /**
     * A new server is started before each test and stopped after it, so no claim or count carries
     * from one test to the next.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start and resume, so the screen begins its load right away and the
        // test only waits for its result.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void claimingACouponMarksItClaimedOnceAndNotWhenSoldOut() {
        TestApp.logIn(server);
        CouponsActivity a = open(CouponsActivity.class);
        TestApp.until(() -> a.adapter != null);
        // The test server offers three coupons, and the first is already claimed for this user.
        assertEquals(3, a.adapter.getCount());
        assertTrue(a.adapter.getCoupon(0).collect);
        // List positions run one ahead of adapter rows here: clicking position 2 claims the coupon
        // in row 1, and position 3 claims the one in row 2.
        a.listView.performItemClick(null, 2, 0);
        // Clicking the dialog's cancelView is what lets the claim go ahead, as the wait on the
        // next line shows.
        a.dialogHelper.cancelView.performClick();
        TestApp.until(() -> a.adapter.getCoupon(1).collect);
        // A claim also takes one from the stored restCount of coupon v2, which ends at "9".
        assertEquals("9", server.state.find("coupons", "id", "v2").get("restCount").getAsString());
        a.listView.performItemClick(null, 3, 0);
        a.dialogHelper.cancelView.performClick();
        // The third coupon has none left, so the server refuses it with the sold-out toast and its
        // row stays unclaimed.
        TestApp.until(() -> "优惠券已被抢光了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.adapter.getCoupon(2).collect);
    }

    @Test
    public void theCouponCentreClosesWithoutALogIn() {
        // With no session the screen finishes during its own setup and asks the user to log in.
        assertTrue(open(CouponsActivity.class).isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCouponsNewestFirstOpenTheirProducts() {
        // A claim of v2 is added for the logged-in customer before the screen opens, giving two of
        // the user's coupons.
        server.state.list("claims").add(JsonParser.parseString("{\"customerId\":\"u1001\",\"couponId\":\"v2\"}"));
        TestApp.logIn(server);
        MyCouponActivity a = open(MyCouponActivity.class);
        TestApp.until(() -> a.couponStore != null);
        assertEquals(2, a.couponStore.getCount());
        // Position 1 is the newest claim (v2). Confirming opens the product list filtered by key
        // "cid" with that coupon id as the value.
        a.listView.performItemClick(null, 1, 0);
        a.dialogHelper.confirmView.performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("cid", list.getStringExtra("key"));
        assertEquals("v2", list.getStringExtra("value"));
    }

    @Test
    public void cashVouchersShowUnusedThenUsed() {
        TestApp.logIn(server);
        VoucherActivity a = open(VoucherActivity.class);
        // usedAdapter is the one filled on open, with three vouchers.
        TestApp.until(() -> a.usedAdapter != null);
        assertEquals(3, a.usedAdapter.getCount());
        // A dated voucher shows its range joined by " -- ", and one with no end shows "无限期".
        assertTrue(validity(a, 0).contains(" -- "));
        assertEquals("无限期", validity(a, 1));
        // used_button loads unusedAdapter (one voucher), then leaves usedList visible and
        // unusedList gone.
        a.findViewById(R.id.used_button).performClick();
        TestApp.until(() -> a.unusedAdapter != null);
        assertEquals(1, a.unusedAdapter.getCount());
        assertEquals(View.VISIBLE, a.usedList.getVisibility());
        assertEquals(View.GONE, a.unusedList.getVisibility());
    }

    private static String validity(VoucherActivity a, int row) {
        // The row is rendered fresh from usedAdapter, with unusedList passed only as the parent.
        View v = a.usedAdapter.getView(row, null, a.unusedList);
        return ((TextView) v.findViewById(R.id.tv_voucher_item_validity)).getText().toString();
    }
}
