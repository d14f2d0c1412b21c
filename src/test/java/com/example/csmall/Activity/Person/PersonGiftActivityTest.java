/*
 * Drives the gift list screen against a local shop server that is started and logged in before
 * each test and stopped after it. Two tests use addTwoGifts to write two gift records straight
 * into the logged-in user's server state before the activity opens, so the list has rows to
 * select. The third test opens with no added gifts to cover the empty path. Selection is read from
 * CeremonyAdapter's static selectedItems set rather than from the screen.
 */
package com.example.csmall.Activity.Person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.adapter.CeremonyAdapter;
import com.example.csmall.module.cart.GiftCommitActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PersonGiftActivityTest {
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
     * Builds the activity through its full lifecycle with an explicit intent. setup returning does
     * not mean giftModel is set, so the test waits for it before returning the activity.
     */
    private static PersonGiftActivity open() {
        PersonGiftActivity a = Robolectric.buildActivity(PersonGiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonGiftActivity.class)).setup().get();
        TestApp.until(() -> a.giftModel != null);
        return a;
    }

    /**
     * Appends to the user's gifts array held in server state, so it must run before open for the
     * first load to include both records. Each record reuses its id as its name and has an empty
     * img.
     */
    private void addTwoGifts() {
        JsonArray gifts = server.state.userByToken(TestApp.TOKEN).getAsJsonArray("gifts");
        for (String id : new String[]{"p1004", "p1009"})
            gifts.add(JsonParser.parseString("{\"productId\":\"" + id + "\",\"name\":\"" + id + "\",\"img\":\"\",\"integral\":\"100\",\"count\":\"1\",\"endTime\":\"4102444800\"}"));
    }

    @Test
    public void selectedGiftsGoToTheGiftOrder() {
        addTwoGifts();
        PersonGiftActivity a = open();
        assertEquals(2, a.adapter.getCount());
        a.findViewById(R.id.select_layout).performClick();
        // The rows on screen record their ticks as they bind again.
        TestApp.until(() -> CeremonyAdapter.selectedItems.size() == 2);
        a.findViewById(R.id.commit_layout).performClick();
        // The commit click starts the gift order screen. productIds carries the selected ids
        // joined by commas in list order, here p1004 then p1009.
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(GiftCommitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("p1004,p1009", order.getStringExtra("productIds"));
    }

    /** A row view recycled onto a gift already ticked keeps that gift once in the selection. */
    @Test
    public void aRecycledRowDoesNotSelectAGiftTwice() {
        addTwoGifts();
        PersonGiftActivity a = open();
        // The view built for position 0 is kept and later passed as the recycled view for position
        // 1.
        android.view.View first = a.adapter.getView(0, null, null);
        // Ticking position 1 through its own fresh view puts exactly one gift in the selection.
        a.adapter.getView(1, null, null).findViewById(R.id.ceremony_checkbox).performClick();
        assertEquals(1, CeremonyAdapter.selectedItems.size());
        // Rebinding the recycled view onto the ticked gift must record it without adding it a
        // second time, so the size stays 1.
        a.adapter.getView(1, first, null);
        assertEquals(1, CeremonyAdapter.selectedItems.size());
    }

    @Test
    public void withoutGiftsItLeadsToTheExchangeTab() {
        PersonGiftActivity a = open();
        a.findViewById(R.id.commit_layout).performClick();
        // With an empty list, commit shows a toast instead of starting an order.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.home_layout).performClick();
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The home link opens MainActivity on tab index 3 and passes a fragment bundle with
        // ARG_MODE 2. Reordering tabs or modes breaks these two checks.
        assertEquals(3, main.getIntExtra("ARG_TAB", 0));
        assertEquals(2, main.getBundleExtra("ARG_FRAGMENT").getInt("ARG_MODE"));
    }
}
