package com.example.csmall.business.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.TestApp;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.model.User;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Support for the account tests: the stand-in server, a fresh login session, a logged-in user. */
public final class AccountTesting {
    /** Starts the stand-in server on a phone with its SD card in, logged out (the process-wide LoginManager outlives a test). */
    public static ShopServer start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginManager m = LoginManager.getInstance(RuntimeEnvironment.getApplication());
        Field context = LoginManager.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(m, RuntimeEnvironment.getApplication());
        m.setUser(null);
        m.setSessionToken(null);
        for (int i = 0; ; i++) {
            try {
                return new ShopServer().start();
            } catch (BindException e) { // another run on this machine holds the port for now
                if (i > 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    /** Stops the server, logged out: a user left behind would reach the next test's app start. */
    public static void end(ShopServer s) {
        LoginManager.getInstance().setUser(null);
        LoginManager.getInstance().setSessionToken(null);
        s.stop();
    }

    /** Logs a seed user in the way LoginCallback saves a login. */
    public static User.data logIn(ShopServer s, String mobile) {
        User user = new Gson().fromJson(ShopServer.ok(s.state.publicUser(s.state.find("users", "mobile", mobile))).toString(), User.class);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        UserPrefs.saveUser(app, user);
        app.saveUser(user.data);
        return user.data;
    }

    /** TestApp.until, under the name other areas' tests call. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        TestApp.until(done);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The message of the alert the dialog shows (null before it shows one). */
    public static String tip(TipDialog d) {
        return d.contentView == null ? null : d.contentView.getText().toString();
    }

    /** The activity that from started next, started from the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) throw new AssertionError("started " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
