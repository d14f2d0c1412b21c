/*
 * One Robolectric test walks through the mall tab (MainActivity tab 1) step by step. It checks the
 * header icons, the section grid, product paging, the search box and the category drawer, each
 * step relying on data an earlier step waited for. Started activities are read from the hosting
 * activity's shadow rather than launched.
 */
package com.example.csmall.Activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.model.mall.MallTopData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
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
    public void showsIconsSectionsProductPagesAndTheCategoryDrawer() {
        MallFragment mall = (MallFragment) TestApp.shown(TestApp.startMain(1, null));
        // Both are awaited because the icon tags and the grid count come from loaded data.
        TestApp.until(() -> mall.gridAdapter != null && mall.topData != null);
        ListView list = mall.refreshListView.getRefreshableView();
        View icons = TestApp.header(list, R.id.mall_iv_icon1);
        // Each icon carries its data item as its view tag; the first and fourth titles are
        // checked.
        assertEquals("钻石定制", ((MallTopData.SmallTopDataItem) icons.findViewById(R.id.mall_iv_icon1).getTag()).title);
        assertEquals("全球直购", ((MallTopData.SmallTopDataItem) icons.findViewById(R.id.mall_iv_icon4).getTag()).title);
        // three sections and the divider before the products
        assertEquals(4, mall.gridAdapter.getCount());

        // pulling up loads the next page of products, two a row, after 2 s
        new MallRefreshListener(mall).onPullUpToRefresh(mall.refreshListView);
        // The first pull-up adds five rows, up to ten products at two a row; the second pull-up
        // adds only one more row.
        TestApp.until(() -> mall.gridAdapter.getCount() == 4 + 5);
        new MallRefreshListener(mall).onPullUpToRefresh(mall.refreshListView);
        TestApp.until(() -> mall.gridAdapter.getCount() == 4 + 5 + 1);

        EditText search = mall.getView().findViewById(R.id.edt_search_input);
        // Blank input is refused with the "search content is empty" toast. Otherwise every space
        // is removed, so " 古法 手镯 " is sent as 古法手镯 under key k.
        search.setText("  ");
        mall.getView().findViewById(R.id.img_search_button).performClick();
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());
        search.setText(" 古法 手镯 ");
        mall.getView().findViewById(R.id.img_search_button).performClick();
        Intent found = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("k", found.getStringExtra("key"));
        assertEquals("古法手镯", found.getStringExtra("value"));

        ExpandableListView categories = mall.getView().findViewById(R.id.el_category);
        // The drawer waits for its eight category groups to load before it is opened.
        TestApp.until(() -> categories.getExpandableListAdapter().getGroupCount() == 8);
        DrawerLayout drawer = mall.getView().findViewById(R.id.dlayout_mall);
        mall.getView().findViewById(R.id.img_menu_button).performClick();
        // Robolectric draws no frames: run the drawer's slide step as each frame would
        TestApp.until(() -> {
            drawer.computeScroll();
            return drawer.isDrawerVisible(categories);
        });

        // two categories opened in a row: the rows of the first are reused for the second
        categories.expandGroup(0);
        // The condition is already true; the wait only gives queued work, such as laying out the
        // expanded rows, its turn before the next step.
        TestApp.until(() -> true);
        categories.expandGroup(1);
        TestApp.until(() -> true);
        View ring = null;
        // Scans the rows currently laid out for the 钻石戒指 label; that row must be on screen for the
        // click below.
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView label = categories.getChildAt(i).findViewById(R.id.left_item_label);
            if (label != null && label.getText().toString().equals("钻石戒指")) ring = categories.getChildAt(i);
        }
        ring.findViewById(R.id.left_item_container).performClick();
        Intent product = shadowOf(mall.getActivity()).getNextStartedActivity();
        // Tapping the row starts the product screen with the product id p1005 under
        // BUNDLE_KEY_PARAM.
        assertEquals("p1005", product.getStringExtra("BUNDLE_KEY_PARAM"));
    }
}
