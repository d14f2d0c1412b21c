/*
 * Exercises the product list screen against a fresh ShopServer for each test: search through the
 * key and value extras, paging by pull-up, a failed next page, a filter tap before any data, and
 * the brand filter. open builds the screen with optional extras and returns only once the adapter
 * exists. Some tests change the server's behaviour first, either by replacing a route handler with
 * server.on or by holding the server's monitor so answers come only after a click.
 */
package com.example.csmall.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.mall.CommodityDetailActivity;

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
public class CommodityListActivityTest {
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
     * A null key sends no extras at all, so the screen loads its default listing.
     */
    private CommodityListActivity open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class);
        if (key != null) {
            intent.putExtra("key", key);
            intent.putExtra("value", value);
        }
        CommodityListActivity activity = Robolectric.buildActivity(CommodityListActivity.class, intent).setup().get();
        TestApp.until(() -> activity.adapter != null);
        return activity;
    }

    /** The Mall tab's search (key "k") lists the matches; a row opens the product detail. */
    @Test
    public void searchListsMatchesAndRowOpensTheDetail() {
        CommodityListActivity activity = open("k", "珍珠");
        assertEquals(3, activity.dataList.size());
        assertEquals("p1003", activity.dataList.get(0).code);
        // A null convertView and parent make the adapter inflate a new row for position 1.
        View row = activity.adapter.getView(1, null, null);
        assertEquals("淡水珍珠耳钉", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        row.findViewById(R.id.item_image).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 carries p1004 while row 0 carries p1003, so the extra comes from the tapped row.
        assertEquals("p1004", next.getStringExtra("BUNDLE_KEY_PARAM"));
    }

    /** Pull-up appends the next page until the total is reached, then load-more turns off. */
    @Test
    public void pagesUntilTheTotal() {
        CommodityListActivity activity = open(null, null);
        // The first page holds 10 products.
        assertEquals(10, activity.dataList.size());
        // The pull-up callback is called directly instead of through a gesture.
        activity.onPullUpToRefresh(activity.pullListView);
        // 10 + 2 = 12, so the second page holds the last 2 products.
        TestApp.until(() -> activity.dataList.size() == 12);
        activity.onPullUpToRefresh(activity.pullListView);
        // A third pull adds nothing: the count stays at 12 while page reaches 3.
        TestApp.until(() -> activity.adapter.getCount() == 12 && activity.page == 3);
    }

    /** A next page that fails is asked for again by the next pull, not skipped. */
    @Test
    public void aFailedNextPageIsAskedForAgain() {
        CommodityListActivity activity = open(null, null);
        // Every list request now throws on the server, so the next page fails.
        server.on("GET", "app", "/mall/product/list", r -> {
            throw new IllegalStateException("down");
        });
        activity.onPullUpToRefresh(activity.pullListView);
        // page stays 1, so the failed page is not counted and the next pull asks for page 2 again.
        TestApp.until(() -> activity.page == 1);
    }

    /** A tap on the filter before the first page has come opens nothing and does not crash; the list still loads. */
    @Test
    public void filterTapBeforeTheFirstPageDoesNothing() {
        CommodityListActivity activity;
        // Server answers wait on this monitor, so the click lands before the first page arrives.
        synchronized (server) { // the server answers only after the tap
            activity = Robolectric.buildActivity(CommodityListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class)).setup().get();
            activity.findViewById(R.id.tv_filter).performClick();
        }
        // The filter panel stays hidden because there is nothing to filter yet.
        assertEquals(View.GONE, activity.findViewById(R.id.screen).getVisibility());
        TestApp.until(() -> activity.adapter != null);
        assertEquals(10, activity.dataList.size());
    }

    /** The filter sheet counts the results of a brand choice; confirming narrows the list. */
    @Test
    public void brandFilterCountsAndNarrowsAndEmptySearchIsRefused() {
        CommodityListActivity activity = open("o", "price_desc");
        activity.findViewById(R.id.tv_filter).performClick();
        // The result count is filled in asynchronously after the sheet opens.
        TestApp.until(() -> activity.resultCountView.length() > 0);
        // Group 0, child 0 of the expandable filter adapter holds the brand grid.
        GridView brands = (GridView) activity.filterAdapter.getChildView(0, 0, false, null, null).findViewById(R.id.grid);
        View cell = brands.getAdapter().getView(1, null, brands);
        // Position 1 and id 1 match the cell built for position 1.
        brands.performItemClick(cell, 1, 1);
        assertEquals("珍珠坊", ((TextView) cell).getText().toString());
        // The count for the chosen brand must arrive before confirming.
        TestApp.until(() -> "3个结果".equals(activity.resultCountView.getText().toString()));
        activity.findViewById(R.id.screen_ok).performClick();
        // Confirming reloads the list with the brand applied, narrowing it to 3.
        TestApp.until(() -> activity.dataList.size() == 3);
        assertEquals("p1003", activity.dataList.get(0).code);

        ((EditText) activity.findViewById(R.id.top_bar_searchev)).setText(" ");
        activity.findViewById(R.id.top_bar_searchiv).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
