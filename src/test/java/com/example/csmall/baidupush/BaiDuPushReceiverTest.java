/*
 * Exercises the push receiver by broadcasting the push service's receive action to the app and
 * checking which activity it starts. Each test starts and stops ShopServer through TestApp, which
 * also resets the login. deliver sends the broadcast, runs the main looper so the receiver handles
 * it, then takes the next activity started from the application. The running-task list set on the
 * ActivityManager shadow decides whether the app counts as in front.
 */
package com.example.csmall.baidupush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.MainActivity;
import com.example.csmall.TestApp;
import com.example.csmall.module.mall.CommodityDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BaiDuPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** The push service's delivery of a message (method "message") or a notification click ("click"). */
    private Intent deliver(String method, String customContent) {
        // setPackage limits delivery to this app; the custom_content JSON's open_type and
        // pkg_content pick the screen.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra("method", method).putExtra("title", "上新").putExtra("custom_content", customContent));
        // Broadcasts are dispatched on the main looper, so it must be idled before a started
        // activity shows up.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void inTheBackgroundAClickStartsMainWhichOpensTheScreen() {
        // With no running tasks set, the app looks backgrounded, so the click starts MainActivity
        // in a new task rather than the product screen.
        Intent main = deliver("click", "{\"open_type\":\"product\",\"pkg_content\":\"p1001\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Building MainActivity from that intent lets it read the forwarded type and open the
        // detail screen itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1001", detail.getStringExtra("BUNDLE_KEY_PARAM"));
    }

    /** In the foreground the screen opens in place; a type the in-place navigation lacks opens nothing. */
    @Test
    public void inTheForegroundAMessageOpensTheScreenInPlace() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(app, MainActivity.class);
        // A single task topped by MainActivity makes the receiver treat the app as in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent page = deliver("message", "{\"open_type\":\"html\",\"pkg_content\":\"http://m.shop.example/sale\"}");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.shop.example/sale", page.getStringExtra("webUrl"));
        // diamond is known to the activity navigator but not to the in-place path, so no intent
        // results.
        assertNull(deliver("message", "{\"open_type\":\"diamond\",\"pkg_content\":\"\"}"));
    }
}
