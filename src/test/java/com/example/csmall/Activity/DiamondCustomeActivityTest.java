/*
 * Tests the diamond search screen against the test server's four diamonds. It is reached through
 * the navigator's "diamond" route, and the first test checks its default price order, the order
 * flipped by the price header and the row that opens a diamond's page. The other tests show that
 * an empty _order field does not drop a diamond, and that a touch on the top bar's right word
 * opens the filter popup.
 */
package com.example.csmall.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.module.mall.DiamondActivity;
import com.example.csmall.model.mall.DiamodCustomModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class DiamondCustomeActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** "diamond" opens the search sorted by price; a second tap flips the order; a row opens the diamond. */
    @Test
    public void sortsAndOpensADiamond() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.switchOtherActivity(host, "diamond", "");
        // The list is built from the intent the navigator started, not from one made in the test.
        DiamondCustomeActivity activity = Robolectric.buildActivity(DiamondCustomeActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TestApp.until(() -> activity.dataSource != null);
        assertEquals(4, activity.dataSource.getCount());
        // In the default price order GIA1001 comes first.
        assertEquals("GIA1001", ((DiamodCustomModel.DataList) activity.dataSource.getItem(0)).code);
        activity.findViewById(R.id.order_price).performClick();
        // A tap on order_price reloads in the other order, and the wait lasts until GIA1003 has
        // moved to the top.
        TestApp.until(() -> "GIA1003".equals(((DiamodCustomModel.DataList) activity.dataSource.getItem(0)).code));

        View row = activity.dataSource.getView(0, null, null);
        // The click goes to the row's diamond_container, which starts DiamondActivity for the top
        // row.
        row.findViewById(R.id.diamond_container).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DiamondActivity.class.getName(), next.getComponent().getClassName());
        // The extra sent is D1003, a different value from the GIA code checked above.
        assertEquals("D1003", next.getStringExtra("BUNDLE_KEY_PARAM"));
    }

    /** A diamond whose _order comes empty, as in the list's documented reply, is listed with the rest. */
    @Test
    public void aDiamondWithAnEmptyOrderIsListed() {
        // The first stored diamond is changed before the screen opens, so its first load already
        // carries the empty _order.
        server.state.list("diamonds").get(0).getAsJsonObject().addProperty("_order", "");
        DiamondCustomeActivity activity = Robolectric.buildActivity(DiamondCustomeActivity.class).setup().get();
        TestApp.until(() -> activity.dataSource != null);
        // All four diamonds are still counted, so the empty value does not make the reply fail or
        // drop the row.
        assertEquals(4, activity.dataSource.getCount());
    }

    /** A finger on 筛选 in the top bar opens the filter popup. */
    @Test
    public void filterWordOpensTheFilter() {
        DiamondCustomeActivity activity = Robolectric.buildActivity(DiamondCustomeActivity.class).setup().get();
        TestApp.until(() -> activity.dataSource != null);
        View filter = activity.findViewById(R.id.btn_right1);
        // getLocationInWindow gives the view's offset in the window, and half its width and height
        // are added to aim at its centre.
        int[] at = new int[2];
        filter.getLocationInWindow(at);
        float x = at[0] + filter.getWidth() / 2f, y = at[1] + filter.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up events go through the decor view, so the touch reaches the top bar by
        // the window's own dispatch, as a finger would, and not by a direct click call.
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The popup counts as the filter only once it is showing and its content holds the
        // screen_confirm button.
        TestApp.until(() -> {
            android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.screen_confirm) != null;
        });
    }
}
