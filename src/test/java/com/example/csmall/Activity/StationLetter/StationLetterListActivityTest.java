/*
 * Tests the in-app letter list and its detail screen for a logged-in user. The list holds three
 * letters, the newest first, with a new-mark shown on unread rows. Opening a letter clears its
 * mark, shows its detail and records it as read on the server. mark builds a fresh row view each
 * time, so it reflects the adapter's current state.
 */
package com.example.csmall.Activity.StationLetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StationLetterListActivityTest {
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

    private static int mark(StationLetterListActivity a, int row) {
        return a.adapter.getView(row, null, a.listView).findViewById(R.id.letter_new_mark).getVisibility();
    }

    @Test
    public void lettersListNewestFirstAndAnOpenedOneIsRead() {
        StationLetterListActivity a = Robolectric.buildActivity(StationLetterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationLetterListActivity.class)).setup().get();
        // The adapter is created only once the letters load, so the test waits for it before
        // counting rows.
        TestApp.until(() -> a.adapter != null);
        assertEquals(3, a.adapter.getCount());
        assertEquals("订单已发货", a.adapter.getDataAt(0).title);
        assertEquals(View.VISIBLE, mark(a, 0));
        assertEquals(View.GONE, mark(a, 2));

        // Clicked list position 1 maps to adapter row 0, as the mark check and the detail title
        // below show.
        a.listView.performItemClick(null, 1, 0);
        assertEquals(View.GONE, mark(a, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        // The detail screen is built from the intent the click started, and it loads its letter
        // before the view checks.
        StationLetterDetailActiviy d = Robolectric.buildActivity(StationLetterDetailActiviy.class, open).setup().get();
        TestApp.until(() -> d.letter != null);
        assertEquals("订单已发货", d.titleView.getText().toString());
        assertEquals("亲爱的   小明", d.greetingView.getText().toString());
        // The read state reaches the server as id n3 in the user's readNotices array.
        assertTrue(server.state.userByToken(TestApp.TOKEN).getAsJsonArray("readNotices").contains(new JsonPrimitive("n3")));
    }
}
