/*
 * Exercises the task hall. setUp logs in, opens TaskAllActivity and waits until both the task list
 * and the banner are non-empty, so every test starts from a loaded first page. The tests switch
 * tabs, filter by region and by user type, search, page with pull-up, and check that failures and
 * pull-down refreshes leave the list right. titles() flattens hall.tasks into one string so a
 * whole ordering can be compared in one assertion. Some tests change server.state during the test
 * to add or approve tasks before making the hall load again.
 */
package com.example.csmall.Activity.Task;

import static com.example.csmall.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.Activity.Discovery.ShopHost;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TaskAllActivityTest {
    ShopServer server;
    TaskAllActivity hall;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
        hall = ShopHost.open(TaskAllActivity.class);
        // The first test counts banner pages and reads task titles immediately, so both lists must
        // already be filled before any test body runs.
        until(() -> hall.tasks.size() > 0 && hall.bannerUrls.size() > 0);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Appends each title followed by ';', so tasks A then B give "A;B;". This keeps order visible
     * and lets startsWith and contains match whole titles.
     */
    String titles() {
        StringBuilder b = new StringBuilder();
        for (com.example.csmall.model.PloyTaskAll.TaskAll t : hall.tasks) b.append(t.zy_task_title).append(';');
        return b.toString();
    }

    @Test
    public void hallShowsBannerAndRecommendedTasksAndOpensOne() throws Exception {
        // The banner's ViewPager is the indicator's first child, and two pages are expected.
        assertEquals(2, ((ViewPager) hall.bannerIndicator.getChildAt(0)).getAdapter().getCount());
        assertEquals("设计一款婚戒;翡翠雕刻图案;珍珠项链拍摄;", titles());
        ListView list = (ListView) hall.listView.findViewById(android.R.id.list);
        // Rows: the pull header, the banner, the tab header, then the tasks.
        list.performItemClick(null, 5, 0);
        // Position 5 less the three leading rows is index 2, the third entry in titles(). That is
        // 珍珠项链拍摄, so the started detail intent must carry t2 and its releaser u2002.
        Intent open = shadowOf(hall).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("t2", open.getStringExtra("taskid"));
        assertEquals("u2002", open.getStringExtra("releaseid"));
        assertEquals("0", open.getStringExtra("collection"));
    }

    @Test
    public void tabsSearchAndPaging() throws Exception {
        hall.findViewById(R.id.task_tab_latest).performClick();
        until(() -> titles().startsWith("翡翠雕刻图案;"));
        // Province 北京 with 不限 as the city narrows the list to the single task set in 北京.
        hall.onDialogSelect("北京,不限");
        until(() -> titles().equals("设计一款婚戒;"));
        hall.findViewById(R.id.task_tab_usertype).performClick();
        // The user-type tab shows a popup window, not a dialog. After choosing popup_task_all the
        // test waits until no shown dialog is still showing, so the search starts on a settled
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_task_all).performClick();
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        hall.searchEdit.setText("拍摄");
        hall.findViewById(R.id.rightimage).performClick();
        until(() -> titles().equals("珍珠项链拍摄;"));
        hall.searchEdit.setText("");
        hall.findViewById(R.id.rightimage).performClick();
        // A search with an empty box is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The list starts with three recommended tasks, and ten copies of the second stored record
        // with new ids n0 to n9 are added. The recommended tab then shows 10, one pull-up adds the
        // remaining 3 for 13, and a second pull-up finds nothing more.
        for (int i = 0; i < 10; i++) {
            JsonObject t = server.state.list("tasks").get(1).getAsJsonObject().deepCopy();
            t.addProperty("zy_task_id", "n" + i);
            server.state.list("tasks").add(t);
        }
        hall.findViewById(R.id.task_tab_recommend).performClick();
        until(() -> hall.tasks.size() == 10);
        hall.onPullUpToRefresh(hall.listView);
        until(() -> hall.tasks.size() == 13);
        hall.onPullUpToRefresh(hall.listView);
        until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A later page of the hall that fails is asked for again by the next pull, not skipped. */
    @Test
    public void aFailedLaterPageIsAskedForAgain() {
        hall.findViewById(R.id.task_tab_recommend).performClick();
        until(() -> !hall.tasks.isEmpty());
        // From here on, the gettask handler throws for every request, so the pull-up fails. The
        // page counter must be back at 1 afterwards instead of having moved on.
        server.on("*", "app", "/MicroShop/Interface/gettask", r -> {
            throw new IllegalStateException("down");
        });
        hall.onPullUpToRefresh(hall.listView);
        until(() -> hall.page == 1);
    }

    /** Pulling down a search result reloads the search, not the recommended list. */
    @Test
    public void refreshingASearchKeepsItsResults() throws Exception {
        hall.searchEdit.setText("拍摄");
        hall.findViewById(R.id.rightimage).performClick();
        until(() -> titles().equals("珍珠项链拍摄;"));
        hall.onPullDownToRefresh(hall.listView);
        // quiet() is used instead of waiting for a change, because the expected list is the one
        // already shown. The assertion only means something once the refresh has had its chance to
        // replace it.
        TestApp.quiet();
        assertEquals("珍珠项链拍摄;", titles());
    }

    @Test
    public void aTaskForAWholeProvinceShowsTheProvince() throws Exception {
        // t4 was released for 北京 without a city; once approved it appears in the hall.
        server.state.list("tasks").get(3).getAsJsonObject().addProperty("zy_task_statue", "2");
        hall.findViewById(R.id.task_tab_latest).performClick();
        until(() -> titles().contains("钻戒包装盒设计;"));
        // The row is found by id rather than by an assumed position in the latest tab. The adapter
        // view for that row shows only the province in comment_count, since t4 has no city.
        int row = -1;
        for (int i = 0; i < hall.tasks.size(); i++) if ("t4".equals(hall.tasks.get(i).zy_task_id)) row = i;
        View view = hall.adapter.getView(row, null, hall.listView);
        assertEquals("北京", ((TextView) view.findViewById(R.id.comment_count)).getText().toString());
    }
}
