/*
 * Drives the task-release screen against a ShopServer that setUp starts and logs into. One test
 * fills in a new task with a camera photo and submits it. The other edits an existing task. Both
 * check the stored record in server.state rather than only the screen. tearDown stops the server,
 * and each test gets its own server from setUp.
 */
package com.example.csmall.Activity.Task;

import static com.example.csmall.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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
public class ReleaseTaskActivityTest {
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        // Both tests open screens that belong to the current user, so the login has to come before
        // ShopHost.open.
        TestApp.logIn(server);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void publishATaskWithACameraPhoto() throws Exception {
        MyTaskAllActivity menu = ShopHost.open(MyTaskAllActivity.class);
        menu.findViewById(R.id.tv_release_task).performClick();
        ReleaseTaskActivity release = ShopHost.next(menu);
        // Submitting with every field empty is refused by a toast, and the same activity is then
        // reused for the real submit below.
        release.findViewById(R.id.txtOpera).performClick();
        assertEquals("没有填写完数据", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.inputTitle)).setText("耳环拍摄");
        ((EditText) release.findViewById(R.id.inputDetail)).setText("白底图5张");
        ((EditText) release.findViewById(R.id.validDayInput)).setText("7");
        ((EditText) release.findViewById(R.id.priceInput)).setText("300");
        // The region is passed straight to the dialog callback as province and city joined by a
        // comma, without using the region dialog. The stored province array must later start with
        // that province.
        release.onDialogSelect("上海,不限");
        release.findViewById(R.id.imgPhoto1).performClick();
        // Choosing the camera row of the bottom dialog starts the photo request, and the next line
        // answers it with a picture, so the task ends up with one image.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_bottom_select_camera_linear_layout).performClick();
        ShopHost.answerWithPicture(release);
        release.findViewById(R.id.txtOpera).performClick();
        until(release::isFinishing);
        // A finished release hands result code 10 back to its caller.
        assertEquals(10, shadowOf(release).getResultCode());
        // The record is found by its title. It must show status "1", the price kept as the string
        // "300", and exactly one image for the single photo.
        JsonObject t = server.state.find("tasks", "zy_task_title", "耳环拍摄");
        assertEquals("1", t.get("zy_task_statue").getAsString());
        assertEquals("300", t.get("zy_task_price").getAsString());
        assertEquals("上海", t.getAsJsonArray("province").get(0).getAsString());
        assertEquals(1, t.getAsJsonArray("imgall").size());
    }

    @Test
    public void editingATaskKeepsItsRegion() throws Exception {
        MyTaskAllActivity menu = ShopHost.open(MyTaskAllActivity.class);
        // rl_nowPublish opens MyTaskInfoActivity, whose list holds one task. That row's
        // submit_button opens the release screen again for editing.
        menu.findViewById(R.id.rl_nowPublish).performClick();
        MyTaskInfoActivity mine = ShopHost.next(menu);
        until(() -> mine.myTasks.size() == 1);
        mine.myTaskAdapter.getView(0, null, mine.listView).findViewById(R.id.submit_button).performClick();
        ReleaseTaskActivity edit = ShopHost.next(mine);
        ((EditText) edit.findViewById(R.id.validDayInput)).setText("10");
        edit.findViewById(R.id.txtOpera).performClick();
        until(edit::isFinishing);
        JsonObject t = server.state.find("tasks", "zy_task_id", "t4");
        assertEquals("10", t.get("zy_task_valid").getAsString());
        assertEquals("北京", t.getAsJsonArray("province").get(0).getAsString());
    }
}
