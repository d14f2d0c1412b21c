/*
 * Tests the password change screen. setUp logs in, builds the activity and waits until the hint
 * text shows the seeded user's value, so every test starts after that data has loaded. change
 * types the three fields and then submits. password reads the stored password back from the
 * server's user record, which shows whether a change reached the server.
 */
package com.example.csmall.Activity.Person;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.tip;
import static com.example.csmall.business.login.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class PersonUserSafetyActivityTest {
    ShopServer server;
    PersonUserSafetyActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
        a = Robolectric.buildActivity(PersonUserSafetyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonUserSafetyActivity.class)).setup().get();
        until(() -> "小明".equals(a.hintText.getText().toString()));
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Submit is pressed only after all three fields are typed, so validation sees the complete
     * input.
     */
    void change(String old, String password, String confirm) {
        type(a, R.id.oldPassword, old);
        type(a, R.id.newPassword, password);
        type(a, R.id.confirmPassword, confirm);
        a.findViewById(R.id.submit).performClick();
    }

    String password() {
        return ShopState.str(server.state.find("users", "mobile", "13800000000"), "password");
    }

    @Test
    public void changesThePassword() throws Exception {
        // Confirming the success tip closes the screen, and the server then holds the new
        // password.
        change("123456", "abcdef", "abcdef");
        until(() -> "修改成功".equals(tip(a.dialog)));
        a.dialog.getConfirmView().performClick();
        assertTrue(a.isFinishing());
        assertEquals("abcdef", password());
    }

    @Test
    public void refusesAWrongOldPasswordAndMismatches() throws Exception {
        // The server refuses a wrong old password. Confirming that tip leaves the screen open, so
        // the next attempt runs on the same activity.
        change("654321", "abcdef", "abcdef");
        until(() -> "原密码错误".equals(tip(a.dialog)));
        a.dialog.getConfirmView().performClick();
        assertFalse(a.isFinishing());
        // A confirm field that differs by one character is caught on the client. Two different
        // mismatch toasts appear, and the submit button ends up not clickable.
        change("123456", "abcdef", "abcdeg");
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("输入的密码不一致"));
        assertFalse(a.submitButton.isClickable());
        // A new password equal to the old one is refused too. The final check shows that none of
        // the three attempts changed the server password.
        change("123456", "123456", "123456");
        assertEquals("新密码与原密码一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", password());
    }
}
