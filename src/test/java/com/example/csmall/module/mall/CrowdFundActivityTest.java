/*
 * Walks the crowd-fund join flow against a local ShopServer: the detail screen loads both the fund
 * and the product, shows the deposit and the buyer count, and its order button leads through
 * login, the spec picker and the commit screen. Robolectric never launches started activities, so
 * the picker is built from the recorded intent and its result is handed back by hand. At the end
 * the server's newest cart row must carry both the chosen spec and the fund id.
 */
package com.example.csmall.module.mall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.cart.CrowdFundCommitActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class CrowdFundActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** Detail with deposit and buyers; join asks for login, then a spec, then adds and opens the commit screen. */
    @Test
    public void joinPicksASpecAndAddsToTheCrowdFundCart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdFundActivity.class);
        // Both the product code and the fund id are needed, because the screen loads the product
        // and the fund detail separately and the test waits for both.
        intent.putExtra("BUNDLE_KEY_PARAM", "p1007");
        intent.putExtra("BUNDLE_KEY_CROWD_FUND", "c1");
        CrowdFundActivity activity = Robolectric.buildActivity(CrowdFundActivity.class, intent).setup().get();
        TestApp.until(() -> activity.fundDetail != null && activity.commodity != null);
        assertEquals("预付定金 ¥1000", activity.subscriptionText.getText().toString());
        assertEquals("已有12购买", activity.buyCountText.getText().toString());
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // Before logging in, the order button only starts LoginActivity.
        activity.findViewById(R.id.btn_commit_order).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        TestApp.logIn(server);
        activity.findViewById(R.id.btn_commit_order).performClick();
        Intent specIntent = shadow.getNextStartedActivity();
        assertEquals(CrowdFundSpecificationActivity.class.getName(), specIntent.getComponent().getClassName());
        // The btn_cart click sets RESULT_OK right away, as the assertion on the next lines shows.
        Activity picker = Robolectric.buildActivity(CrowdFundSpecificationActivity.class, specIntent).setup().get();
        picker.findViewById(R.id.btn_cart).performClick();
        ShadowActivity pickerShadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        shadow.receiveResult(specIntent, Activity.RESULT_OK, pickerShadow.getResultIntent());

        // Adding to the cart is asynchronous, so the test waits for the commit intent; peek leaves
        // the intent in place for the getNextStartedActivity call that follows.
        TestApp.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(CrowdFundCommitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The newest cart row is the one just added: spec p1007-0 with cfId c1 ties it to this
        // fund.
        JsonObject line = server.state.list("cart").get(server.state.list("cart").size() - 1).getAsJsonObject();
        assertEquals("p1007-0", ShopState.str(line, "specId"));
        assertEquals("c1", ShopState.str(line, "cfId"));
    }
}
