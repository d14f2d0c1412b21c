/*
 * Robolectric tests of the login screen against a ShopServer started per test. They cover password
 * login, the local input checks, the server's error message, the coupon dialog a first event
 * brings, and QQ and WeChat sign-in through ShareSDK. The static open and logIn helpers are also
 * used by the recovery and registration tests to start from this screen. tearDown also clears the
 * QZone user id that the QQ tests set.
 */
package com.example.csmall.Activity.Login;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.csmall.Activity.Coupon.MyCouponActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.business.login.LoginManager;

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
import cn.sharesdk.tencent.qzone.QZone;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
        // ShareSDK.setUserId is static, so it is reset here and a QQ test's id does not carry into
        // the next test.
        ShareSDK.setUserId(QZone.NAME, null);
    }

    /**
     * Builds the activity with an explicit intent and runs setup(), so it is created, started and
     * resumed before the caller touches its views.
     */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /**
     * The password goes into the view with id code; the login button then checks the input locally
     * before sending anything.
     */
    static void logIn(LoginActivity a, String phone, String password) {
        ((TextView) a.findViewById(R.id.phone)).setText(phone);
        ((TextView) a.findViewById(R.id.code)).setText(password);
        a.findViewById(R.id.login).performClick();
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() throws Exception {
        LoginActivity a = open();
        logIn(a, "13800000000", "123456");
        // Finishing is the success signal; the saved token and nickname are checked afterwards.
        until(a::isFinishing);
        // The token the test server returns for this user, as stored by LoginManager.
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", LoginManager.getInstance().getUserToken());
        assertEquals("小明", SharedPrefsHelper.getString2(a, "nickname"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        LoginActivity a = open();
        logIn(a, "13800000000", "1234567");
        // Waits until the prompt dialog has a content view, then reads the server's message
        // ("wrong account or password") from it.
        until(() -> a.promptDialog.contentView != null);
        assertEquals("账号或密码错误", a.promptDialog.contentView.getText().toString());
        assertFalse(a.isFinishing());
        // A failed login must leave no user in LoginManager.
        assertNull(LoginManager.getInstance().getUser());
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        LoginActivity a = open();
        // A ten-digit phone fails the phone format check and a five-character password fails the
        // password check. Both toasts are read right after the click, and the loading dialog never
        // showing means no request went out.
        logIn(a, "1380000000", "123456");
        assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());
        logIn(a, "13800000000", "12345");
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void firstEventOfTheUserOffersItsCoupons() throws Exception {
        LoginActivity a = open();
        // The second seeded user, 13900000000, is the one whose login brings up the coupon dialog;
        // its redirect button opens My Coupons and closes the login screen.
        logIn(a, "13900000000", "654321");
        until(() -> a.dialog != null);
        assertEquals(a.getString(R.string.share_coupon_prompt), ((TextView) a.dialog.findViewById(R.id.share_tv)).getText().toString());
        a.dialog.findViewById(R.id.redirect_btn).performClick();
        next(a, MyCouponActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void qqSignInWithABoundAccountLogsIn() throws Exception {
        // Sets the QZone user id that sign-in yields: qq_openid_1001 is bound to an account on the
        // test server, while the other test's qq_openid_9999 is not.
        ShareSDK.setUserId(QZone.NAME, "qq_openid_1001");
        LoginActivity a = open();
        a.findViewById(R.id.qq_login).performClick();
        // The spinner must be showing right after the click and gone once login finishes.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        until(a::isFinishing);
        assertFalse(spinner.isShowing());
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", LoginManager.getInstance().getUserToken());
    }

    @Test
    public void qqSignInWithAnUnboundAccountShowsTheServerMessage() throws Exception {
        ShareSDK.setUserId(QZone.NAME, "qq_openid_9999");
        LoginActivity a = open();
        a.findViewById(R.id.qq_login).performClick();
        until(() -> a.promptDialog.contentView != null);
        assertEquals("该账号尚未绑定", a.promptDialog.contentView.getText().toString());
        assertFalse(a.isFinishing());
        assertNull(LoginManager.getInstance().getUser());
    }

    @Test
    public void cancelledSignInClosesTheSpinner() throws Exception {
        LoginActivity a = open();
        // With no WeChat user set up, sign-in ends in the "association failed" toast, and the
        // spinner must be dismissed.
        a.findViewById(R.id.wechat_login).performClick();
        until(() -> "关联失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
