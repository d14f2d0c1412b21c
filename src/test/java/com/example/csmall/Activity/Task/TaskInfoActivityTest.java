/*
 * Checks the task detail screen reached as a user reaches it, by clicking a row in the hall.
 * open(row) waits for the hall's three tasks and then for the detail's comment data, so tests can
 * read info.comment at once. One test applies to, collects, uncollects and comments on an open
 * task, checking each step in server.state. The other opens an already taken task and its image
 * pager, and also opens the pager with no images.
 */
package com.example.csmall.Activity.Task;

import static com.example.csmall.Activity.Discovery.ShopHost.table;
import static com.example.csmall.TestApp.TOKEN;
import static com.example.csmall.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TaskInfoActivityTest {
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

    /** Opens the detail of the hall's row as the hall does (rows 3.. are the tasks t1, t3, t2). */
    TaskInfoActivity open(int row) throws Exception {
        TaskAllActivity hall = ShopHost.open(TaskAllActivity.class);
        // With three tasks after the three leading rows, only rows 3 to 5 are valid: row 3 opens
        // t1 and row 5 opens t2.
        until(() -> hall.tasks.size() == 3);
        ((ListView) hall.listView.findViewById(android.R.id.list)).performItemClick(null, row, 0);
        TaskInfoActivity info = ShopHost.next(hall);
        // Both tests read info.comment straight away, so open returns only once it is non-null.
        until(() -> info.comment != null);
        return info;
    }

    JsonObject task(String id) {
        return server.state.find("tasks", "zy_task_id", id);
    }

    @Test
    public void applyCollectAndCommentOnAnOpenTask() throws Exception {
        TaskInfoActivity info = open(5);
        assertTrue(info.applyButton.isClickable());
        // A successful apply shows the success toast and raises the applied count to (1/2). It
        // also opens MyTaskInfoActivity with part "2", and stores alresum "1" plus exactly one bid
        // by this user for t2.
        info.applyButton.performClick();
        until(() -> "恭喜你，任务接受成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("(1/2)", info.appliedCountView.getText().toString());
        Intent mine = shadowOf(info).getNextStartedActivity();
        assertEquals(MyTaskInfoActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("2", mine.getStringExtra("part"));
        assertEquals("1", task("t2").get("alresum").getAsString());
        assertEquals(1, server.state.filter("bids", b -> b.get("zy_task_id").getAsString().equals("t2")
                && b.get("zy_taskaccp_uid").getAsString().equals(TOKEN)).size());

        // Collecting acts as a toggle: the count goes to (1) and back to (0), and the stored
        // collection count ends at "0".
        info.collectionCountView.performClick();
        until(() -> "(1)".equals(info.collectionCountView.getText().toString()));
        info.collectionCountView.performClick();
        until(() -> "(0)".equals(info.collectionCountView.getText().toString()));
        assertEquals("0", task("t2").get("zy_task_collection").getAsString());

        TextView box = (TextView) info.findViewById(R.id.comment_edit);
        // Sending with an empty box is refused by a toast. After a real send, the detail holds one
        // comment by 小明, and the server keeps the text as the first evaluate entry of t2.
        info.findViewById(R.id.send_comment).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("什么时候交稿？");
        info.findViewById(R.id.send_comment).performClick();
        until(() -> info.comment.date.evaluate.size() == 1);
        assertEquals("小明", info.comment.date.evaluate.get(0).name);
        assertEquals("什么时候交稿？", task("t2").getAsJsonArray("evaluate").get(0).getAsJsonObject()
                .get("pt_article_evaluate_content").getAsString());
    }

    @Test
    public void takenTaskCannotBeAppliedAgainAndItsPicturesOpenFullScreen() throws Exception {
        // Row 3 opens t1, which is already taken, so the apply button becomes unclickable once the
        // details load. Its stored comment comes back with the commenter's name.
        TaskInfoActivity info = open(3);
        until(() -> !info.applyButton.isClickable());
        assertEquals("需要提供手寸吗？", info.comment.date.evaluate.get(0).pt_article_evaluate_content);
        assertEquals("摄影师林", info.comment.date.evaluate.get(0).name);
        // Clicking the second image (index 1) opens the pager on page 1 of its 2 pages.
        new TaskInfoImageItemClickListener(info).onItemClick(null, 1);
        ImagePagerActivity pager = ShopHost.next(info);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.view_pager)).getAdapter().getCount());

        // Opened with no image addresses, the pager closes itself at once and shows a toast.
        ImagePagerActivity empty = ShopHost.open(ImagePagerActivity.class);
        assertTrue(empty.isFinishing());
        assertEquals("图片地址为空。", ShadowToast.getTextOfLatestToast());
        assertFalse(table(server, "bids").isEmpty());
    }
}
