/*
 * Robolectric tests of the points tab, opened as MainActivity tab 3. A logged-in user sees four
 * exchange costs and a balance of 200, while a logged-out user sees a bare balance label and the
 * daily sign-in reward text. The fragment's forCeremony and signinWeek fields being set is what
 * the tests wait on before reading text.
 */
package com.example.csmall.Activity.Mall;

import static org.junit.Assert.assertEquals;

import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralFragmentTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    @Test
    public void showsTheExchangeableProductsAndTheWeekSigninLogOfTheUser() {
        TestApp.logIn(server);
        IntegralFragment points = (IntegralFragment) TestApp.shown(TestApp.startMain(3, null));
        TestApp.until(() -> points.forCeremony != null && points.signinWeek != null);
        // Costs of the four exchange slots in display order, matched against exchangePointTexts
        // index by index.
        String[] costs = {"100积分", "150积分", "180积分", "120积分"};
        for (int i = 0; i < 4; i++) {
            assertEquals(costs[i], points.exchangePointTexts[i].getText().toString());
        }
        assertEquals("示例商城积分:200", points.integralText.getText().toString());
    }

    @Test
    public void aLoggedOutUserSeesNoPoints() {
        IntegralFragment points = (IntegralFragment) TestApp.shown(TestApp.startMain(3, null));
        // Logged out, the wait is only on forCeremony; the balance label then carries no number.
        TestApp.until(() -> points.forCeremony != null);
        assertEquals("示例商城积分:", points.integralText.getText().toString());
        assertEquals("每日签到 +20", points.signinStatusText.getText().toString());
    }
}
