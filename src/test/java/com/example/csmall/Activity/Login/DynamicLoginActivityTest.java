/*
 * Tests login by SMS code against the test server over https. The SMS screen is reached from the
 * login screen's dynamic-login link, and the helper types a phone number and asks for a code,
 * returning before the server answers. Two cases follow. A registered phone gets the code, a
 * countdown on the send button and a session token. An unregistered phone is refused when the code
 * is asked for, and a wrong code leaves no user logged in.
 */
package com.example.csmall.Activity.Login;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static com.example.csmall.business.login.AccountTesting.tip;
import static com.example.csmall.business.login.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class DynamicLoginActivityTest {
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
     * The helper returns right after the send tap, so each test waits for the server's answer on
     * its own.
     */
    DynamicLoginActivity openWithCodeSentTo(String phone) throws Exception {
        LoginActivity login = LoginActivityTest.open();
        login.findViewById(R.id.dynamic_login).performClick();
        DynamicLoginActivity a = next(login, DynamicLoginActivity.class);
        type(a, R.id.phone, phone);
        a.findViewById(R.id.send_code).performClick();
        return a;
    }

    @Test
    public void smsCodeLoginSendsACodeCountsDownAndLogsIn() throws Exception {
        DynamicLoginActivity a = openWithCodeSentTo("13800000000");
        // the code's answer and the countdown's first tick come from two threads, in either order
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()) && a.sendCodeView.getText().toString().endsWith(a.getString(R.string.reget_code)));
        // During the countdown the send button can't be pressed again.
        assertFalse(a.sendCodeView.isClickable());
        type(a, R.id.code, "8888");
        a.findViewById(R.id.login).performClick();
        until(a::isFinishing);
        // After code 8888 is accepted the screen finishes, and LoginManager holds the token the
        // test server issues for this account.
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", LoginManager.getInstance().getUserToken());
    }

    @Test
    public void unknownPhoneAndWrongCodeAreRefused() throws Exception {
        DynamicLoginActivity a = openWithCodeSentTo("13700000000");
        // An unregistered phone gets a toast as soon as a code is asked for.
        until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.phone, "13800000000");
        type(a, R.id.code, "1234");
        a.findViewById(R.id.login).performClick();
        // A wrong code for a registered phone is refused in the prompt dialog, and no user is
        // stored.
        until(() -> "账号或密码错误".equals(tip(a.promptDialog)));
        assertNull(LoginManager.getInstance().getUser());
    }
}
