package com.alnonia.mobiledissector;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alnonia.mobiledissector.collector.SessionManager;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.TestApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MobileAppTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
        // a fresh process: no page of this app has been open yet
        Field session = SessionManager.class.getDeclaredField("_sessionManager");
        session.setAccessible(true);
        session.set(null, null);
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** The body of the first post the server kept from this tracker host that contains the text. */
    private boolean reported(String host, String text) {
        synchronized (server) {
            for (JsonElement e : server.state.list("reports")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("host").getAsString().equals(host) && r.get("body").getAsString().contains(text)) return true;
            }
        }
        return false;
    }

    /** The first screen's resume starts a session whose launch record goes to the collect server; its pause records the page view. */
    @Test
    public void aScreenOpenSendsTheLaunchAndItsPauseRecordsThePageView() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("webUrl", "http://www.shop.example/help/?id=3075");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        TestApp.until(() -> reported("collect.tracker.example", "v=1.3.0.0&json="));
        assertTrue(reported("collect.tracker.example", "\"ak\":\"csmall\""));
        TestApp.quiet(); // the tracker has taken the answer: the session counts as sent, and the page view stays
        page.pause();
        String cache = "AlnoniaAndroidTrackerCache";
        TestApp.until(() -> app.getSharedPreferences(cache, Context.MODE_PRIVATE).getString("commandinfo", "").contains(WebViewActivity.class.getName()));
    }

    /** The tracker's own failure (a user id that is null) goes to its report address. */
    @Test
    public void theTrackersOwnErrorGoesToItsReportAddress() {
        MobileAppTracker.setUserId(null, app);
        TestApp.until(() -> reported("debugreport.tracker.example", "java.lang.NullPointerException"));
    }
}
