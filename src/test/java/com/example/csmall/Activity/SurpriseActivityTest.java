/*
 * Tests two content screens backed by the local server with no login. One is the store list with
 * its banner, a recommended-only filter and a row leading to a store detail. The other is a topic
 * page that lists its sections for a given id. Each test waits until the activity's loaded models
 * are set before counting rows.
 */
package com.example.csmall.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SurpriseActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** Stores: banner and list; the "recommended" tab keeps only recommended stores; a row opens its detail. */
    @Test
    public void listsStoresFiltersAndOpensOne() {
        SurpriseActivity activity = Robolectric.buildActivity(SurpriseActivity.class).setup().get();
        // Both the store items and the banner must be loaded, or the count below could see an
        // empty adapter.
        TestApp.until(() -> activity.detailItems != null && activity.bannerModel != null);
        assertEquals(2, activity.listAdapter.getCount());
        ((android.widget.RadioButton) activity.tabGroup.findViewById(R.id.im_right_tab)).setChecked(true);
        // Checking the right-hand tab filters the same adapter in place, from 2 rows to 1.
        assertEquals(1, activity.listAdapter.getCount());
        // A fresh row view for position 0 of the filtered list. Clicking its layout starts the
        // detail screen, which is then built from that intent to check its address.
        activity.listAdapter.getView(0, null, null).findViewById(R.id.surprise_item_layout).performClick();
        Intent info = Shadows.shadowOf(activity).getNextStartedActivity();
        SurpriseInfoActivity detail = Robolectric.buildActivity(SurpriseInfoActivity.class, info).setup().get();
        assertEquals("北京市朝阳区建国路1号", ((TextView) detail.findViewById(R.id.surprise_info_address)).getText().toString());
    }

    /** A topic page lists its sections from the server. */
    @Test
    public void specialPageShowsItsSections() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SpecialActivity.class);
        // specialID picks which topic is requested, and for s1 the server returns two sections.
        intent.putExtra("specialID", "s1");
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        TestApp.until(() -> activity.model != null);
        assertEquals(2, activity.listView.getAdapter().getCount());
    }
}
