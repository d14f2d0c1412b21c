/*
 * Drives the hidden debug screen under Robolectric against a local shop server. Its two radio
 * buttons switch the app's API host between the release and test hosts. Its numbered buttons show
 * a header dialog, toasts and a custom dialog, throw a deliberate crash and start other screens.
 * The host choice lives in shared state and outlives the activity, so the teardown puts back the
 * release host before stopping the server.
 */
package com.example.csmall.hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.RadioButton;

import com.example.csmall.Activity.DiamondCustomeActivity;
import com.example.csmall.Activity.SurpriseActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.module.livecommodity.LiveListActivity;
import com.example.csmall.module.mall.MatchRingActivity;
import com.google.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HiddenActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        ApiUrls.useReleaseHost();
        TestApp.stop(server);
    }

    @Test
    public void switchesBetweenTheReleaseAndTheTestHosts() {
        HiddenActivity hidden = Robolectric.buildActivity(HiddenActivity.class).setup().get();
        assertTrue(((RadioButton) hidden.findViewById(R.id.release_server)).isChecked());
        hidden.findViewById(R.id.test_server).performClick();
        // URLs built from the host, here the image-list one, follow the switch at once.
        assertTrue(ApiUrls.imageListUrl.startsWith("http://app.test.shop.example/"));
        assertEquals("setHost:http://app.test.shop.example", ShadowToast.getTextOfLatestToast());

        // A second instance opens with the test radio already checked, so the screen reads the
        // current host back rather than defaulting to release.
        HiddenActivity again = Robolectric.buildActivity(HiddenActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.test_server)).isChecked());
        again.findViewById(R.id.release_server).performClick();
        assertTrue(ApiUrls.imageListUrl.startsWith("http://app.shop.example/"));
    }

    @Test
    public void buttonsShowTheHeadersAToastADialogAndOpenScreens() {
        HiddenActivity hidden = Robolectric.buildActivity(HiddenActivity.class).setup().get();
        hidden.findViewById(R.id.btn1).performClick();
        // The header dialog may come up later than the click, so the test waits for it instead of
        // asserting at once.
        TestApp.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("app.store.example"));

        hidden.findViewById(R.id.btn6).performClick();
        // This toast is raised off the main thread, so the check waits until it reaches the toast
        // shadow.
        TestApp.until(() -> "非主线程toast".equals(ShadowToast.getTextOfLatestToast()));

        hidden.findViewById(R.id.btn13).performClick();
        AlertDialog custom = hidden.dialog;
        assertTrue(custom.isShowing());
        custom.findViewById(R.id.btn_disclosure_cancle).performClick();
        assertFalse(custom.isShowing());
        assertEquals("点击了取消", ShadowToast.getTextOfLatestToast());

        // assertThrows catches the RuntimeException thrown from the click handler, so the
        // deliberate crash ends up in the test rather than killing the run.
        assertEquals("测试crash上报", assertThrows(RuntimeException.class, () -> hidden.findViewById(R.id.btn4).performClick()).getMessage());

        int[] buttons = {R.id.btn11, R.id.btn12, R.id.btn14, R.id.btn18, R.id.btn21};
        Class<?>[] screens = {DiamondCustomeActivity.class, MatchRingActivity.class, SurpriseActivity.class, CaptureActivity.class, LiveListActivity.class};
        // buttons and screens are parallel arrays: index i pairs a button with the activity it
        // must start, e.g. btn18 with the barcode capture screen.
        for (int i = 0; i < buttons.length; i++) {
            hidden.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hidden).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
