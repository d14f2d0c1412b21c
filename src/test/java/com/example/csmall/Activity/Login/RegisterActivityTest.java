/*
 * Robolectric tests of registration against a ShopServer started per test. A new phone requests an
 * SMS code and registers with 8888 and a matching password. The new account then logs in through
 * LoginActivityTest's helpers. Failures are checked on three levels: a phone the server already
 * knows, local checks on an empty code and mismatched passwords, and a code the server rejects.
 * After the rejected code no user row may exist.
 */
package com.example.csmall.Activity.Login;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static com.example.csmall.business.login.AccountTesting.tip;
import static com.example.csmall.business.login.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.business.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

// https: the JDK's TLS, which Robolectric's Conscrypt (installed first by default) breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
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
     * Reaches the registration screen through the login screen's register button.
     */
    RegisterActivity open() throws Exception {
        LoginActivity login = LoginActivityTest.open();
        login.findViewById(R.id.register).performClick();
        return next(login, RegisterActivity.class);
    }

    /**
     * Fills the code and both password fields and submits in one go; local checks answer by toast,
     * server results through the activity helper's tip.
     */
    static void fill(RegisterActivity a, String code, String password, String again) {
        type(a, R.id.register_code, code);
        type(a, R.id.password, password);
        type(a, R.id.password_again, again);
        a.findViewById(R.id.register_submit).performClick();
    }

    @Test
    public void registersWithTheSmsCodeThenLogsIn() throws Exception {
        RegisterActivity a = open();
        type(a, R.id.register_phone, "13700000000");
        a.findViewById(R.id.register_send_code).performClick();
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(a, "8888", "abc123", "abc123");
        // Success is shown in the helper's dialog; its cancel view leads back to the login screen,
        // which then accepts the new account.
        until(() -> "注册成功".equals(tip(a.activityHelper)));
        a.activityHelper.getCancelView().performClick();
        LoginActivity login = next(a, LoginActivity.class);
        LoginActivityTest.logIn(login, "13700000000", "abc123");
        until(login::isFinishing);
        assertEquals("13700000000", LoginManager.getInstance().getUser().mobile);
    }

    @Test
    public void refusesKnownPhonesAndBadInput() throws Exception {
        RegisterActivity a = open();
        type(a, R.id.register_phone, "13800000000");
        a.findViewById(R.id.register_send_code).performClick();
        // 13800000000 is already seeded, so the code request is refused and no code is sent.
        until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Switches to an unregistered phone without requesting a code for it, which sets up the
        // last case.
        type(a, R.id.register_phone, "13700000000");
        fill(a, "", "abc123", "abc123");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(a, "8888", "abc123", "abc124");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // 8888 is well-formed but was never sent to this phone, so the server rejects it and
        // creates no user.
        fill(a, "8888", "abc123", "abc123");
        until(() -> "验证码错误".equals(tip(a.activityHelper)));
        assertNull(server.state.find("users", "mobile", "13700000000"));
    }
}
