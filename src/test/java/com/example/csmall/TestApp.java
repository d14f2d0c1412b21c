package com.example.csmall;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.example.csmall.model.User;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Test aids: start the main screen, wait for the server's replies on the main looper, log the seed user in or out. */
public final class TestApp {
    public static final String TOKEN = "5f4dcc3b5aa765d61d8327deb882cf99";

    /** Runs the main looper, with short real sleeps, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** MainActivity as the app starts it, on this tab (ARG_TAB) with these arguments (ARG_FRAGMENT). */
    public static MainActivity startMain(int tab, Bundle fragmentArgs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("ARG_TAB", tab).putExtra("ARG_FRAGMENT", fragmentArgs);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The one tab fragment that is not hidden. */
    public static Fragment shown(MainActivity main) {
        until(() -> true);
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull(visible);
                visible = f;
            }
        }
        return visible;
    }

    /** The list's header row holding the view with this id. */
    public static View header(ListView list, int id) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(id) != null) return row;
        }
        throw new AssertionError("no header holds " + id);
    }

    /** The seed user as the server's user info reply gives it, saved as the logged-in user. */
    public static User.data logIn(ShopServer server) {
        String json = "{\"data\":" + server.state.publicUser(server.state.userByToken(TOKEN)) + "}";
        User.data user = new Gson().fromJson(json, User.class).data;
        ((MyApplication) MyApplication.getInstance()).saveUser(user);
        return user;
    }

    public static void logOut() {
        ((MyApplication) MyApplication.getInstance()).saveUser(null);
    }
}
