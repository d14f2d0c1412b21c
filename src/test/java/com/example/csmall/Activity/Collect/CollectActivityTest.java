/*
 * Drives the favourites screen and the followed-brands screen under Robolectric against a
 * ShopServer that each test starts fresh, logs in on and stops afterwards. Each test opens a
 * screen through open, waits for its adapter to appear, then clicks built row views and checks
 * adapter counts, the screen's type and views, started intents and the server's stored favourites.
 * The empty-tab test edits the server's favourites list under the server's monitor before the
 * screen is opened, so the first answer already reflects the change.
 */
package com.example.csmall.Activity.Collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Favourites (goods and brands) and followed brands, with removal in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    /**
     * Set in startServer and released in stopServer, so every test works on its own server state.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
        // Logging in comes after start because it needs the running server.
        TestApp.logIn(server);
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /**
     * setup() runs the activity through create, start and resume, and the live instance is
     * returned so tests can read its fields directly.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * If the id is missing, the null view makes getText throw and fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesRemoveAGoodAndSwitchToBrands() {
        CollectActivity a = open(CollectActivity.class);
        // The adapter stays null until the first answer is in, so counts are read only after this
        // wait.
        TestApp.until(() -> a.adapter != null);
        assertEquals(3, a.adapter.getCount());
        a.findViewById(R.id.after_button).performClick();
        // getView builds a fresh row bound to position 0, so its delete click removes the first
        // favourite without the list being laid out.
        a.adapter.getView(0, null, a.listView).findViewById(R.id.collect_delete_text).performClick();
        TestApp.until(() -> a.adapter.getCount() == 2);
        // The server list holds every favourite it keeps, goods and brands alike, so this number
        // differs from the adapter count.
        assertEquals(5, server.state.list("favorites").size());

        a.findViewById(R.id.top_title).performClick();
        // The tab chooser is a popup window, reached through the shadow application rather than
        // the activity's views.
        PopupWindow tabs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tabs.getContentView().findViewById(R.id.collect_brands).performClick();
        // The reload is asynchronous, so type, count and first name are checked together in one
        // wait.
        TestApp.until(() -> "brand".equals(a.type) && a.adapter.getCount() == 2 && a.adapter.getCollectData(0).name.equals("金瑞"));
    }

    /** A tab without favourites shows the empty view; switching to one with favourites shows the list again. */
    @Test
    public void anEmptyTabThenOneWithFavouritesShowsTheList() {
        // Holds the server's monitor while editing its state, as the other reads of server.state
        // in these tests do.
        synchronized (server) {
            JsonArray favorites = server.state.list("favorites");
            // Walking backwards keeps removals from shifting indexes not yet visited.
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if ("goods".equals(favorites.get(i).getAsJsonObject().get("object").getAsString())) favorites.remove(i);
            }
        }
        CollectActivity a = open(CollectActivity.class);
        TestApp.until(() -> a.adapter != null);
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());

        a.findViewById(R.id.top_title).performClick();
        PopupWindow tabs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tabs.getContentView().findViewById(R.id.collect_brands).performClick();
        TestApp.until(() -> "brand".equals(a.type) && a.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    @Test
    public void followedBrandsOpenTheirGoodsAndCanBeUnfollowed() {
        AttentionBandActivity a = open(AttentionBandActivity.class);
        TestApp.until(() -> a.adapter != null);
        View row = a.adapter.getView(0, null, a.listView);
        // The stock text view carries this label and count for the first followed brand.
        assertEquals("人气2", text(row, R.id.collect_stock_text));
        row.findViewById(R.id.collect_detail_text).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        // The brand's object id is passed as the value extra, so the list screen opens on that
        // brand's goods.
        assertEquals("b1", list.getStringExtra("value"));

        a.findViewById(R.id.after_button).performClick();
        // Deleting the second row leaves b1 as the only entry.
        a.adapter.getView(1, null, a.listView).findViewById(R.id.collect_delete_text).performClick();
        TestApp.until(() -> a.adapter.getCount() == 1);
        assertEquals("b1", a.adapter.getBandData(0).objectId);
    }
}
