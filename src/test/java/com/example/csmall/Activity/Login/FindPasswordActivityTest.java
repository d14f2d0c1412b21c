/*
 * Robolectric tests of password recovery against a local ShopServer, started and stopped around
 * each test. Each test reaches the recovery screen through the login screen's forgot button and
 * enters the phone 13800000000. It then drives the code request, the code check and, on success,
 * the new-password screen. Outcomes are read from toasts, from the activity helper's tip text and
 * finally from the server's users table. The table is the proof of whether the stored password
 * changed.
 */
package com.example.csmall.Activity.Login;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static com.example.csmall.business.login.AccountTesting.tip;
import static com.example.csmall.business.login.AccountTesting.type;
import static org.junit.Assert.assertEquals;

import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.ShopState;

// https: the JDK's TLS, which Robolectric's Conscrypt (installed first by default) breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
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
     * Starts from the login screen instead of launching the recovery activity directly, so the
     * forgot button's navigation is exercised too.
     */
    FindPasswordActivity open() throws Exception {
        LoginActivity login = LoginActivityTest.open();
        login.findViewById(R.id.forgot).performClick();
        FindPasswordActivity a = next(login, FindPasswordActivity.class);
        type(a, R.id.find_phone, "13800000000");
        return a;
    }

    /**
     * Types the code and presses verify without waiting; each caller waits on the outcome it
     * expects.
     */
    void verify(FindPasswordActivity a, String code) {
        type(a, R.id.find_code, code);
        a.findViewById(R.id.verify).performClick();
    }

    @Test
    public void recoversThePasswordInTwoSteps() throws Exception {
        FindPasswordActivity a = open();
        a.findViewById(R.id.next).performClick();
        // The code has to be requested before verifying; 8888 is accepted here only after this
        // send, as the registration test shows.
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        verify(a, "8888");
        // The recovery screen finishing is the sign that verification passed and the new-password
        // screen was started.
        until(a::isFinishing);
        SetNewPasswordActivity set = next(a, SetNewPasswordActivity.class);
        type(set, R.id.field_password_et, "newpass1");
        type(set, R.id.field_confirm_password_et, "newpass1");
        set.findViewById(R.id.submit_btn).performClick();
        until(set::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        next(set, LoginActivity.class);
        // Reads the stored password back from the server to prove the change reached it.
        assertEquals("newpass1", ShopState.str(server.state.find("users", "mobile", "13800000000"), "password"));
    }

    @Test
    public void codeMustBeFetchedWellFormedAndRight() throws Exception {
        FindPasswordActivity a = open();
        // The checks run in order: verifying before any request is refused with "get the code
        // first"; a two-digit code then fails the format check; a well-formed but wrong code is
        // refused as wrong.
        verify(a, "8888");
        until(() -> "请先获取验证码".equals(tip(a.activityHelper)));
        a.findViewById(R.id.next).performClick();
        verify(a, "12");
        until(() -> "验证码格式错误".equals(tip(a.activityHelper)));
        verify(a, "1234");
        until(() -> "验证码错误".equals(tip(a.activityHelper)));
        // None of the refused attempts may touch the seeded password 123456.
        assertEquals("123456", ShopState.str(server.state.find("users", "mobile", "13800000000"), "password"));
    }
}
