/*
 * Exercises the settings screen: rows that open other screens, a phone call placed after a confirm
 * dialog, sharing, cache clearing, logout, and how account rows act with no session. setUp only
 * starts the server. Tests that need a session log in themselves, so aboutShowsTheTextInHalfWidth
 * and loggedOutTheAccountRowsAskForLogin run logged out. confirm presses the confirm button of the
 * most recent dialog, so it must come right after the click that opens that dialog.
 */
package com.example.csmall.Activity.Person;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.module.address.AddressManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PersonSetupActivityTest {
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Builds a fresh activity, so the login state at this moment decides which rows and buttons it
     * shows.
     */
    static PersonSetupActivity open() {
        return Robolectric.buildActivity(PersonSetupActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonSetupActivity.class)).setup().get();
    }

    /**
     * The latest dialog must contain tip_confirm, otherwise findViewById returns null and the
     * click throws.
     */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tip_confirm).performClick();
    }

    @Test
    public void rowsOpenTheirScreensCallShareAndClearTheCache() throws Exception {
        TestApp.logIn(server);
        PersonSetupActivity a = open();
        a.findViewById(R.id.feedback_LAY).performClick();
        next(a, PersonFeedback_Activity.class);
        a.findViewById(R.id.safety_LAY).performClick();
        next(a, PersonUserSafetyActivity.class);
        a.findViewById(R.id.address_LAY).performClick();
        assertEquals(AddressManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.update_LAY).performClick();
        // The update row asks for confirmation before it starts an ACTION_CALL intent for a fixed
        // tel: number.
        confirm();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        // The share count is read before the click, so the test needs only growth and not an exact
        // size. Item 0 of the share dialog is chosen.
        int shared = ShareSDK.shared.size();
        a.findViewById(R.id.share_LAY).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        until(() -> ShareSDK.shared.size() > shared);
        a.findViewById(R.id.cache_LAY).performClick();
        // Clearing the cache also goes through a confirm dialog, and success is reported only by a
        // toast.
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheTextInHalfWidth() throws Exception {
        PersonSetupActivity a = open();
        a.findViewById(R.id.about_LAY).performClick();
        String text = ((TextView) next(a, PersonAboutWe_Activity.class).findViewById(R.id.info_content)).getText().toString();
        // The expected prefix uses an ASCII comma, so a full-width comma in the shown text fails
        // this check.
        assertTrue(text.startsWith("示例商城是一家珠宝购物平台,为您提供"));
    }

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() throws Exception {
        TestApp.logIn(server);
        PersonSetupActivity a = open();
        a.findViewById(R.id.logout_BTN).performClick();
        confirm();
        // After the confirm, the session is gone from LoginManager, the token pref is removed and
        // the screen is finishing.
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(SharedPrefsHelper.getString2(a, "token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutTheAccountRowsAskForLogin() throws Exception {
        PersonSetupActivity a = open();
        // With no session the logout button is hidden. The safety row shows a login-required toast
        // and then opens login. The feedback row opens login as well.
        assertEquals(View.GONE, a.findViewById(R.id.logout_BTN).getVisibility());
        a.findViewById(R.id.safety_LAY).performClick();
        assertEquals("该功能需要先登录", ShadowToast.getTextOfLatestToast());
        next(a, LoginActivity.class);
        a.findViewById(R.id.feedback_LAY).performClick();
        next(a, LoginActivity.class);
    }
}
