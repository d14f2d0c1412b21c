/*
 * Robolectric tests of the user center tab (MainActivity tab 4). Logged in, the tab shows the
 * user's nickname along with order and message counts from the server. Logged out, it asks the
 * user to tap the avatar to log in and hides the counts.
 */
package com.example.csmall.Activity.Mall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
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
     * findViewById is generic, so the view comes back as a TextView without a cast.
     */
    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void showsTheUserAndTheOrderCountsFromTheServer() {
        TestApp.logIn(server);
        View root = TestApp.shown(TestApp.startMain(4, null)).getView();
        // The nickname is there at once, but the counts arrive later; the wait is on the unpaid
        // badge getting text.
        assertEquals("小明", text(root, R.id.usercenter_person_name).getText().toString());
        TestApp.until(() -> text(root, R.id.tvunpay).length() > 0);
        assertEquals("+1", text(root, R.id.tvunpay).getText().toString());
        // The undelivered badge is hidden rather than shown empty, while each other count reads as
        // + and the number.
        assertEquals(View.GONE, text(root, R.id.tvundelivery).getVisibility());
        assertEquals("+1", text(root, R.id.tvdelivered).getText().toString());
        assertEquals("+1", text(root, R.id.tvuncomment).getText().toString());
        assertEquals("+2", text(root, R.id.tvmessagecount).getText().toString());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        View root = TestApp.shown(TestApp.startMain(4, null)).getView();
        assertEquals("点击头像登录", text(root, R.id.usercenter_person_name).getText().toString());
        assertEquals(View.GONE, text(root, R.id.tvunpay).getVisibility());
    }
}
