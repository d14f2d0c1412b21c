/*
 * Tests the task screens reached from the all-tasks menu. It covers a taken task handed in with
 * photos, handed-in work shown during review, and an owner passing one bid, marking another and
 * viewing bid pictures. It also covers deleting a task with a reason, and a search with no match.
 * openList opens the menu through ShopHost, clicks one of its rows and returns the list screen
 * that click starts. bid returns a bid record from server state, so assertions check what the
 * server stored, and one test changes records in place before opening screens.
 */
package com.example.csmall.Activity.Task;

import static com.example.csmall.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.csmall.Activity.Discovery.ShopHost;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyTaskInfoActivityTest {
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Each call builds a new menu, so several lists can be opened in one test.
     */
    MyTaskInfoActivity openList(int row) {
        MyTaskAllActivity menu = ShopHost.open(MyTaskAllActivity.class);
        menu.findViewById(row).performClick();
        return ShopHost.next(menu);
    }

    JsonObject bid(String id) {
        return server.state.find("bids", "zy_taskaccp_id", id);
    }

    @Test
    public void takenTaskIsHandedInWithPhotos() throws Exception {
        MyTaskInfoActivity list = openList(R.id.rl_nowRelease);
        // This list holds exactly one task taken by the logged-in user.
        until(() -> list.taskAlls.size() == 1);
        assertEquals("设计一款婚戒", list.taskAlls.get(0).zy_task_title);
        list.taskAllAdapter.getView(0, null, list.listView).findViewById(R.id.submit_button).performClick();
        SubmitTaskActivity submit = ShopHost.next(list);
        ((EditText) submit.findViewById(R.id.addtask_edittop)).setText("极简对戒");
        ((EditText) submit.findViewById(R.id.addtask_edit)).setText("两版设计稿");
        ((EditText) submit.findViewById(R.id.addtask_put1)).setText("小明");
        ((EditText) submit.findViewById(R.id.addtask_put2)).setText("13800000000");
        ((EditText) submit.findViewById(R.id.addtask_put3)).setText("12345");
        // Every text field is filled but no picture is chosen, and submit is refused with a toast.
        submit.findViewById(R.id.addtask_btn).performClick();
        assertEquals("任务内容没有填写完整", ShadowToast.getTextOfLatestToast());

        submit.findViewById(R.id.addtask_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_bottom_select_album_linear_layout).performClick();
        // The album option starts a picker for a result, and asks for at most 4 pictures through
        // the limit extra.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(4, pick.getIntExtra("limit", 0));
        ArrayList<String> paths = new ArrayList<>();
        // Two image files in the cache directory are returned to the submit screen as the paths
        // extra.
        for (String n : new String[]{"a.jpg", "b.jpg"})
            paths.add(ShopHost.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), n)).getPath());
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("paths", paths));
        submit.findViewById(R.id.addtask_btn).performClick();
        until(submit::isFinishing);
        // On success the submit screen finishes with result code 10. Bid b1 then has status "1",
        // the typed title and both pictures.
        assertEquals(10, shadowOf(submit).getResultCode());
        JsonObject b1 = bid("b1");
        assertEquals("1", b1.get("zy_taskaccp_statue").getAsString());
        assertEquals("极简对戒", b1.get("zy_taskaccp_title").getAsString());
        assertEquals(2, b1.getAsJsonArray("imgall").size());

        // After the hand-in, the reviewing list shows b1, and the header row of its detail makes
        // the work layout visible.
        MyTaskInfoActivity reviewing = openList(R.id.rl_interNow);
        until(() -> reviewing.taskAlls.size() == 1);
        reviewing.listView.performItemClick(null, 0, 0);
        TaskInfoActivity work = ShopHost.next(reviewing);
        View header = work.listView.getAdapter().getView(0, null, work.listView);
        assertEquals(View.VISIBLE, header.findViewById(R.id.workLayout).getVisibility());
        assertEquals("王小明", ((android.widget.TextView) header.findViewById(R.id.task_item_name)).getText().toString());
    }

    /** 审核中: the work row shows the handed-in pictures, also for a task without pictures. */
    @Test
    public void handedInWorkShowsItsOwnPictures() throws Exception {
        // Puts b1 into the reviewing state directly and gives it b3's pictures, while task t1 gets
        // an empty picture array. The tapped image opening b3's picture shows that the row uses
        // the bid's pictures, not the task's.
        bid("b1").addProperty("zy_taskaccp_statue", "1");
        bid("b1").add("imgall", bid("b3").get("imgall"));
        server.state.find("tasks", "zy_task_id", "t1").add("imgall", new JsonArray());
        MyTaskInfoActivity reviewing = openList(R.id.rl_interNow);
        until(() -> reviewing.taskAlls.size() == 1);
        reviewing.listView.performItemClick(null, 0, 0);
        TaskInfoActivity work = ShopHost.next(reviewing);
        work.listView.getAdapter().getView(0, null, work.listView).findViewById(R.id.task_item_image1).performClick();
        assertEquals("http://oss.example/upload/task/b3a.jpg", shadowOf(work).getNextStartedActivity().getStringExtra("image_urls"));
    }

    @Test
    public void ownerPassesABidAndAsksToDeleteATask() throws Exception {
        MyTaskInfoActivity list = openList(R.id.rl_nowInter);
        until(() -> list.myTasks.size() == 1);
        list.listView.performItemClick(null, 0, 0);
        TaskManageActivity manage = ShopHost.next(list);
        // The task has two bids in total, one of them already accepted.
        until(() -> manage.allList.size() == 2);
        assertEquals(1, manage.acceptedList.size());
        ListView bids = (ListView) manage.refreshListView.findViewById(android.R.id.list);
        // List position 2 is the row whose menu acts on b2, and position 3 acts on b3, as the
        // server checks below show.
        bids.performItemClick(null, 2, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Menu item 1 sets b2's status to "3". Item 0 of b3's menu sets its mark to "0".
        shadowOf(menu).clickOnItem(1);
        until(() -> "3".equals(bid("b2").get("zy_taskaccp_statue").getAsString()));
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        bids.performItemClick(null, 3, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        until(() -> "0".equals(bid("b3").get("zy_taskaccp_mark").getAsString()));
        // Tapping the first picture of a bid opens the viewer with all of that bid's image URLs
        // joined by commas. By the end of these steps, b2's unread flag on the server is "0".
        manage.allAdapter.getView(1, null, bids).findViewById(R.id.iv_bid_one).performClick();
        assertEquals("http://oss.example/upload/task/b2a.jpg,http://oss.example/upload/task/b2b.jpg",
                shadowOf(manage).getNextStartedActivity().getStringExtra("image_urls"));
        until(() -> "0".equals(bid("b2").get("zy_taskaccp_unread").getAsString()));

        MyTaskInfoActivity reviewing = openList(R.id.rl_nowPublish);
        until(() -> reviewing.myTasks.size() == 1);
        View row = reviewing.myTaskAdapter.getView(0, null, reviewing.listView);
        row.findViewById(R.id.delete_button).performClick();
        DeleteTaskReasonActivity delete = ShopHost.next(reviewing);
        // Submitting with an empty reason sends nothing. After TestApp.quiet, task t4 still has no
        // delete reason.
        delete.findViewById(R.id.btn_submit).performClick();
        TestApp.quiet();
        assertTrue(!server.state.find("tasks", "zy_task_id", "t4").has("zy_task_delreason"));
        ((EditText) delete.findViewById(R.id.et_delete_reason)).setText("不需要了");
        // With a reason typed, it is stored on t4 and the delete screen finishes.
        delete.findViewById(R.id.btn_submit).performClick();
        until(delete::isFinishing);
        assertEquals("不需要了", server.state.find("tasks", "zy_task_id", "t4").get("zy_task_delreason").getAsString());
    }

    /** A search that matches no title empties the list, so no row of the full list is left to tap. */
    @Test
    public void aSearchWithoutMatchEmptiesTheList() throws Exception {
        MyTaskInfoActivity list = openList(R.id.rl_nowRelease);
        until(() -> list.taskAlls.size() == 1);
        ((EditText) list.findViewById(R.id.et_search_task)).setText("项链");
        // A search term that matches no task title leaves the list's adapter with no rows.
        list.findViewById(R.id.iv_search).performClick();
        assertEquals(0, list.listView.getAdapter().getCount());
    }
}
