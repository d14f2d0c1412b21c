/*
 * Checks, against a local shop server started before each test and stopped after it, two kinds of
 * reporting. Each HTTP request made through the app's helper must land in the statistics service's
 * record list with its code and result. The crash reporter's user id must switch from the phone of
 * the logged-in user to the device id as the login state changes. Both tests read static fields of
 * the statistics and crash-report classes directly.
 */
package com.example.csmall.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.csmall.TestApp;
import com.example.csmall.Util.DeviceInfo;
import com.example.csmall.business.BuglyManager;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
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
     * Callbacks run on other threads and may append while the loop runs, so the scan holds the
     * list's own lock. A record matches only if it carries both the prefix (event and URL) and the
     * suffix (code and result).
     */
    private static boolean recorded(String prefix, String suffix) {
        synchronized (StatService.records) {
            for (String r : StatService.records) if (r.startsWith(prefix) && r.endsWith(suffix)) return true;
        }
        return false;
    }

    /** Every request goes to statistics as a timed call: result 0 when answered, 1 with the status of a refusal. */
    @Test
    public void requestsAreReportedWithTheirOutcome() {
        // Both callbacks add the URL, so the wait below ends whether each request succeeds or
        // fails.
        List<String> done = new ArrayList<>();
        for (String url : new String[]{"http://app.shop.example/utils/now?x=1", "http://app.shop.example/no/such"})
            HttpHelper.get(url, new com.lidroid.xutils.http.callback.RequestCallBack<String>() {
                public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> r) { done.add(url); }
                public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) { done.add(url); }
            });
        TestApp.until(() -> done.size() == 2);
        // The request carried ?x=1, yet the prefix ends with a space right after the path, so the
        // record must hold the URL without its query string.
        assertTrue(recorded("monitor http://app.shop.example/utils/now ", "code=0 result=0"));
        assertTrue(recorded("monitor http://app.shop.example/no/such ", "code=404 result=1"));
    }

    /** Crash reports name the logged-in user by phone, and the device once logged out. */
    @Test
    public void crashReportsFollowTheLogin() throws Exception {
        // The manager is obtained before the login, so it exists when the login takes place.
        BuglyManager.getInstance();
        TestApp.logIn(server);
        LoginManager.getInstance().logout(); // the broadcast after a login
        assertEquals("Phone:13800000000", CrashReport.userId);
        // Only after logoutRemotely does the id switch to the device-based form; the plain logout
        // call above left the phone-based id in place.
        LoginManager.getInstance().logoutRemotely();
        assertEquals("imei:" + DeviceInfo.getDeviceId(), CrashReport.userId);
    }
}
