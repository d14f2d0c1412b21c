/*
 * Robolectric tests of the menu tab (MainActivity tab 2). Each entry is tapped on the shown
 * fragment's view, and the activity it starts is read from the shadow. Logged out, the community
 * and game entries lead to login, the community one with a toast. Logged in, the gated entries
 * open their own screens, and the game opens a web view at a given URL.
 */
package com.example.csmall.Activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.Coupon.CouponsActivity;
import com.example.csmall.Activity.Discovery.CommunityActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.SurpriseActivity;
import com.example.csmall.Activity.Task.TaskAllActivity;
import com.example.csmall.Activity.WebView.TestHTML5WebView;
import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.livecommodity.LiveListActivity;
import com.google.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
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
     * Taps the entry on whichever fragment is shown and returns the next started intent;
     * Robolectric hands out each intent once, so taps and intents pair up in order.
     */
    private static Intent tap(MainActivity main, int entry) {
        TestApp.shown(main).getView().findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Compares only the class name of the intent's target.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void entriesOpenTheirScreensAndGatedOnesAskForLogin() {
        MainActivity main = TestApp.startMain(2, null);
        assertOpens(LiveListActivity.class, tap(main, R.id.layout_live));
        assertOpens(TaskAllActivity.class, tap(main, R.id.layout_task));
        assertOpens(SurpriseActivity.class, tap(main, R.id.layout_csmall_show));
        assertOpens(CaptureActivity.class, tap(main, R.id.barcode_scan));
        // Community is gated: without a login it starts LoginActivity and toasts that login is
        // needed first.
        assertOpens(LoginActivity.class, tap(main, R.id.layout_community));
        assertEquals("亲,必须先登录才能进入猫窝", ShadowToast.getTextOfLatestToast());
        assertOpens(LoginActivity.class, tap(main, R.id.layout_game));
    }

    @Test
    public void aLoggedInUserReachesTheGatedEntries() {
        // Logging in before MainActivity starts is what lets the gated entries through.
        TestApp.logIn(server);
        MainActivity main = TestApp.startMain(2, null);
        assertOpens(CommunityActivity.class, tap(main, R.id.layout_community));
        assertOpens(CouponsActivity.class, tap(main, R.id.layout_coupon));
        Intent game = tap(main, R.id.layout_game);
        assertOpens(TestHTML5WebView.class, game);
        // The game entry hands its page to the web view in the webUrl extra.
        assertEquals("http://games.example/candyrain2", game.getStringExtra("webUrl"));
    }
}
