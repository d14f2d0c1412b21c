/*
 * Robolectric tests of the points tab's sign-in and exchange modes. Each test logs the test user
 * in, then opens MainActivity on tab 3 with an ARG_MODE argument. Sign-in is checked against the
 * shown balance, the week log and the server's stored points. Exchange is checked against the
 * server's user record, whose points and gifts change on success and stay the same when the server
 * refuses.
 */
package com.example.csmall.Activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.Activity.Person.PersonGiftActivity;
import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import shopserver.ShopServer;

/** The Points tab's sign-in (once a day, with the help calendar) and its exchange of points for gifts. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private ShopServer server;
    /**
     * Kept so a test can read the intents started by the activity hosting the fragment.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /**
     * Passes the mode in the fragment arguments (1 for the sign-in layout, 2 for exchange) and
     * returns once the ceremony data and the week log have both loaded.
     */
    private IntegralFragment open(int mode) {
        Bundle args = new Bundle();
        args.putInt("ARG_MODE", mode);
        main = TestApp.startMain(3, args);
        IntegralFragment points = (IntegralFragment) TestApp.shown(main);
        TestApp.until(() -> points.forCeremony != null && points.signinWeek != null);
        return points;
    }

    @Test
    public void signingInAddsThePointsOnceADay() {
        IntegralFragment points = open(1);
        assertEquals(View.VISIBLE, points.rootView.findViewById(R.id.integral_tab_one_layout).getVisibility());
        points.rootView.findViewById(R.id.integral_tab_signin_bg).performClick();
        // todayIsSignin turning "1" marks sign-in done; the balance goes from 200 to 220.
        TestApp.until(() -> "1".equals(points.signinWeek.data.todayIsSignin));
        assertEquals("示例商城积分:220", points.integralText.getText().toString());
        // The week log is Monday-first: getDayOfWeek().getValue() is 1 for Monday, so Monday maps
        // to index 0 and Sunday to 6.
        assertEquals("1", points.signinWeek.data.list[LocalDate.now().getDayOfWeek().getValue() - 1]);
        points.rootView.findViewById(R.id.integral_tab_signin_bg).performClick();
        // A second tap the same day is refused with "already signed in today", and the server
        // keeps 220.
        TestApp.until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(220, server.state.userByToken(TestApp.TOKEN).get("points").getAsInt());

        points.rootView.findViewById(R.id.integral_help_button).performClick();
        assertTrue(points.popupWindow.isShowing());
        // The help calendar opens on a fixed month rather than the current one, and prevMonth
        // steps back one month across the year boundary.
        assertEquals("2015年1月", points.monthText.getText().toString());
        points.popupWindow.getContentView().findViewById(R.id.prevMonth).performClick();
        assertEquals("2014年12月", points.monthText.getText().toString());
    }

    @Test
    public void exchangingSpendsThePointsAndLeadsToTheGifts() {
        IntegralFragment points = open(2);
        points.rootView.findViewById(R.id.integral_tab_exchange_one_button).performClick();
        // Success shows 兑换成功 in the helper's dialog; its confirm button leads to the gift list.
        TestApp.until(() -> points.helper.contentView != null && "兑换成功".contentEquals(points.helper.contentView.getText()));
        points.helper.confirmView.performClick();
        assertEquals(PersonGiftActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.state.userByToken(TestApp.TOKEN);
        // The first slot costs 100, so 200 leaves 100, and the gift recorded is product p1004.
        assertEquals(100, user.get("points").getAsInt());
        assertEquals("p1004", user.getAsJsonArray("gifts").get(0).getAsJsonObject().get("productId").getAsString());

        // The tab still holds the balance it loaded (200), so the server refuses the 150 one.
        points.helper.contentView = null;
        points.rootView.findViewById(R.id.integral_tab_exchange_two_button).performClick();
        TestApp.until(() -> points.helper.contentView != null && "积分不足".contentEquals(points.helper.contentView.getText()));
        // The refused exchange adds no gift.
        assertEquals(1, user.getAsJsonArray("gifts").size());
    }
}
