/*
 * Robolectric tests of the home tab of MainActivity against a ShopServer started per test. The tab
 * loads a banner and a paged image list, pages and refreshes through PullRefreshListener, and
 * opens screens from its header icons. It shows the last saved list when offline and opens a topic
 * screen from a list item. Views and adapters are read straight from the fragment's fields, and
 * until guards each check that depends on loaded data.
 */
package com.example.csmall.Activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.SpecialActivity;
import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.business.request.HomeDataHelper;
import com.example.csmall.model.HomeFragmentInfo;
import com.example.csmall.module.livecommodity.LiveListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    @Test
    public void showsTheBannerAndPagesTheImageListWithPullToRefreshAndLoadMore() {
        MainActivity main = TestApp.startMain(0, null);
        HomeFragment home = (HomeFragment) TestApp.shown(main);
        // Counts are checked only once both the adapter and the banner items are non-null.
        TestApp.until(() -> home.homeAdapter != null && home.topItems != null);
        assertEquals(5, home.topItems.size());
        assertEquals(5, ((ViewPager) home.bannerView.getChildAt(0)).getAdapter().getCount());
        // The first page holds 10 items, whose first title is 新年献礼.
        assertEquals(10, home.homeAdapter.getCount());
        assertEquals("新年献礼", home.homeAdapter.getItemAt(0).title);

        // A listener bound to the fragment drives paging directly. Pulling up appends the next
        // page, going from 10 to 14, so that page holds 4 items. Pulling down reloads the first
        // page and goes back to 10.
        PullRefreshListener pull = new PullRefreshListener(home);
        pull.onPullUpToRefresh(home.refreshListView);
        TestApp.until(() -> home.homeAdapter.getCount() == 14);
        pull.onPullDownToRefresh(home.refreshListView);
        TestApp.until(() -> home.homeAdapter.getCount() == 10);

        ListView list = home.refreshListView.getRefreshableView();
        // The icon row is a list header, found by one of its child ids.
        View icons = TestApp.header(list, R.id.liveIcon);
        icons.findViewById(R.id.liveIcon).performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        icons.findViewById(R.id.newArrivalsIcon).performClick();
        Intent newArrivals = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), newArrivals.getComponent().getClassName());
        // New arrivals open the commodity list with key o and value createTime_desc as extras.
        assertEquals("o", newArrivals.getStringExtra("key"));
        assertEquals("createTime_desc", newArrivals.getStringExtra("value"));
        icons.findViewById(R.id.mallIcon).performClick();
        // The mall icon switches tabs inside MainActivity instead of starting an activity.
        assertTrue(TestApp.shown(main) instanceof IntegralFragment);
    }

    @Test
    public void offlineShowsTheListSavedLast() {
        // Two lists are saved in turn; the second, one-item list must be what appears, so only the
        // last save counts offline.
        for (String json : new String[]{"[{\"title\":\"旧一\"},{\"title\":\"旧二\"}]", "[{\"title\":\"新\"}]"})
            HomeDataHelper.saveHomeList(Arrays.asList(new Gson().fromJson(json, HomeFragmentInfo.data[].class)));
        // With no active network the fragment shows the saved list, one item titled 新.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeFragment home = (HomeFragment) TestApp.shown(TestApp.startMain(0, null));
        TestApp.until(() -> home.homeAdapter != null);
        assertEquals(1, home.homeAdapter.getCount());
        assertEquals("新", home.homeAdapter.getItemAt(0).title);
    }

    /** A topic from the list opens; a tap on its picture lays out its products under it. */
    @Test
    public void topicOpensAndShowsItsProducts() {
        MainActivity main = TestApp.startMain(0, null);
        HomeFragment home = (HomeFragment) TestApp.shown(main);
        TestApp.until(() -> home.homeAdapter != null);
        // Clicking the first item's image starts SpecialActivity. Robolectric does not launch
        // started activities, so the topic screen is built from that intent by hand.
        home.homeAdapter.getView(0, null, null).findViewById(R.id.home_image_item).performClick();
        SpecialActivity topic = Robolectric.buildActivity(SpecialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) topic.findViewById(R.id.special_list_view);
        TestApp.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.special_image).performClick();
        // The details layout only gets a height once layout has run after the click; the wait is
        // on that height, and then two product views are expected inside it.
        TestApp.until(() -> list.getChildAt(0).findViewById(R.id.details_layout).getHeight() > 0);
        assertEquals(2, ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.details_layout)).getChildCount());
    }
}
