/*
 * Tests the points history screen for a logged-in user. It lists three entries, and a filter popup
 * opened from the title narrows it to the two earned-point entries. A pull-to-refresh reload keeps
 * that filter.
 */
package com.example.csmall.Activity.Integral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.model.IntegralDetailsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralDetailsActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
        // The history belongs to a user, so a session is made before any screen opens.
        TestApp.logIn(server);
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    private static String first(IntegralDetailsActivity a) {
        // Returns the description of the adapter's first row, which is how the test tells which
        // list is shown.
        return ((IntegralDetailsModel.data) a.adapter.getItem(0)).desc;
    }

    @Test
    public void historyShowsAllThenEarnedPointsAndKeepsTheFilterOnRefresh() {
        IntegralDetailsActivity a = Robolectric.buildActivity(IntegralDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralDetailsActivity.class)).setup().get();
        TestApp.until(() -> a.adapter != null);
        assertEquals(3, a.adapter.getCount());
        assertEquals("积分抵现", first(a));

        // The title opens the filter popup, and its earn_pop entry reloads with earned points
        // only.
        a.findViewById(R.id.shopcar_title).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.earn_pop).performClick();
        TestApp.until(() -> a.adapter.getCount() == 2);
        assertEquals("购物返积分", first(a));

        a.onRefresh();
        // page coming back to 2 marks the refreshed first page as loaded, and it still holds only
        // the two earned entries.
        TestApp.until(() -> a.page == 2);
        assertEquals(2, a.adapter.getCount());
    }
}
