/*
 * Tests that the "crowdfunding" route of ActivityNavigator leads to the crowd-fund list, which
 * loads two projects from the test server. Its rows count down by server time, and a row's join
 * button starts the crowd-fund detail with the product and project ids as extras.
 */
package com.example.csmall.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.module.mall.CrowdFundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CrowdFundListActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** "crowdfunding" opens the list; rows count down and "join" opens the crowd-fund detail. */
    @Test
    public void listCountsDownAndJoinOpensTheDetail() {
        // A bare activity acts as the caller, so the list is opened by exactly the intent the
        // navigator builds.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityNavigator.switchOtherActivity(host, "crowdfunding", "");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        CrowdFundListActivity activity = Robolectric.buildActivity(CrowdFundListActivity.class, intent).setup().get();
        // Waiting for serverTime to reach at least 1 makes sure the countdown has run as well as
        // the load.
        TestApp.until(() -> activity.adapter != null && activity.serverTime >= 1);
        assertEquals(2, activity.adapter.getCount());
        View row = activity.adapter.getView(0, null, null);
        assertEquals("冰种翡翠手镯", ((TextView) row.findViewById(R.id.product_crowd_fund_name_text)).getText().toString());
        // The deposit text carries a prefix before the amount, so only its end is checked.
        assertTrue(((TextView) row.findViewById(R.id.product_crowd_fund_deposit_price_text)).getText().toString().endsWith("1000"));
        row.findViewById(R.id.product_crowd_fund_button).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CrowdFundActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the product id under BUNDLE_KEY_PARAM and the crowd-fund id under
        // BUNDLE_KEY_CROWD_FUND.
        assertEquals("p1007", next.getStringExtra("BUNDLE_KEY_PARAM"));
        assertEquals("c1", next.getStringExtra("BUNDLE_KEY_CROWD_FUND"));
    }
}
