/*
 * Covers the diamond purchase paths against a local ShopServer, with the user logged in during
 * setup so no flow takes the login detour. The diamond page subscribes straight into the cart and
 * can open the mount matcher, while the mount page goes through RingSpecActivity before it adds
 * anything. The match-ring list refuses to subscribe until a mount's material has been chosen.
 * Cart results are read from the server's newest cart row through lastCartLine.
 */
package com.example.csmall.module.mall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.cart.DiamondCommitActivity;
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
public class DiamondActivityTest {
    private ShopServer server;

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
     * Returns the server's last cart row, which is the one added most recently; it throws if the
     * cart is empty.
     */
    private JsonObject lastCartLine() {
        return server.state.list("cart").get(server.state.list("cart").size() - 1).getAsJsonObject();
    }

    /** The diamond page shows price, deposit and mounts; subscribe adds the diamond to the diamond cart. */
    @Test
    public void subscribesTheDiamondAndOpensAMount() {
        // Reuses the detail test's open() helper, with diamond code D1001 as the parameter.
        DiamondActivity activity = CommodityDetailActivityTest.open(DiamondActivity.class, "D1001");
        TestApp.until(() -> activity.diamond != null && activity.commodity != null);
        assertEquals("8800", activity.priceText.getText().toString());
        assertEquals("预付定金 ¥500", activity.subscriptionText.getText().toString());
        // The match-rings entry is visible for this diamond and is clicked later in the test.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matchRings).getVisibility());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Subscribing adds the diamond to the cart and then opens DiamondCommitActivity; both
        // happen after a server call, so the test waits for the intent.
        activity.findViewById(R.id.btn_commit_order).performClick();
        TestApp.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(DiamondCommitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The diamond row has specId d1 and kind "diy", which separates it from mall rows of kind
        // "mall".
        assertEquals("d1", ShopState.str(lastCartLine(), "specId"));
        assertEquals("diy", ShopState.str(lastCartLine(), "kind"));

        activity.findViewById(R.id.matchRings).performClick();
        Intent match = shadow.getNextStartedActivity();
        assertEquals(MatchRingActivity.class.getName(), match.getComponent().getClassName());
        // The matcher receives the same diamond code under "BUNDLE_KEY_PARAM".
        assertEquals("D1001", match.getStringExtra("BUNDLE_KEY_PARAM"));
    }

    /** The mount page asks for the mount's spec, then adds diamond and mount together. */
    @Test
    public void ringSubscribePicksASpecThenAddsBoth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingActivity.class);
        intent.putExtra("BUNDLE_KEY_PARAM", "r1");
        // The mount page needs both its own code r1 and the diamond code to subscribe the pair.
        intent.putExtra("BUNDLE_KEY_PARAM_DIAMOND", "D1001");
        RingActivity activity = Robolectric.buildActivity(RingActivity.class, intent).setup().get();
        // specList has to be loaded as well, because the subscribe click opens the spec picker
        // with those specs.
        TestApp.until(() -> activity.diamondData != null && activity.commodity != null && activity.specList != null);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.btn_subscribe).performClick();
        Intent pick = shadow.getNextStartedActivity();
        // Confirming the picker's default choice returns mount spec r1-10 to the mount page.
        Activity picker = Robolectric.buildActivity(com.example.csmall.module.Specification.RingSpecActivity.class, pick).setup().get();
        picker.findViewById(R.id.btn_cart).performClick();
        shadow.receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        TestApp.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(DiamondCommitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Only the newest row is checked, and it is the mount with spec r1-10.
        assertEquals("r1-10", ShopState.str(lastCartLine(), "specId"));
    }

    /** Match rings: a mount needs its material chosen before subscribing; then both go to the cart. */
    @Test
    public void matchRingNeedsTheMountSpec() {
        MatchRingActivity activity = CommodityDetailActivityTest.open(MatchRingActivity.class, "D1001");
        TestApp.until(() -> activity.displayRings != null);
        assertEquals("0.30", activity.nameTextView.getText().toString());
        assertEquals(3, activity.ringAdapter.getCount());
        // The row is built by calling getView outside any list, and ticking its checkbox selects
        // the second mount without picking a material.
        View row = activity.ringAdapter.getView(1, null, null);
        row.findViewById(R.id.match_ring_item_checkbox).performClick();
        // With no material chosen, the price button refuses with a toast instead of adding to the
        // cart.
        activity.findViewById(R.id.match_ring_detail_price_btn).performClick();
        assertEquals("请先选择戒托属性。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
