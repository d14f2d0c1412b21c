package com.example.csmall;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.example.csmall.Activity.Discovery.ShopHost;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;
import com.example.csmall.toolers.LoadingDialogHelper;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Test aids: a test's start and end, the wait, the seed user's login, the main screen. */
public final class TestApp {
    public static final String TOKEN = "5f4dcc3b5aa765d61d8327deb882cf99";
    /** The screens the app has opened in this test. */
    static final List<Activity> screens = new ArrayList<>();

    /**
     * A test's start, as a fresh app process: storage mounted and a media scanner, nobody logged
     * in, the stand-in server up (waiting while another run on this machine holds the port).
     */
    public static ShopServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ShopHost.MediaScanner.class, MediaStore.AUTHORITY);
        app.registerActivityLifecycleCallbacks(new Screens());
        // Process-wide state outlives a test: the login keeps the first test's app, a loading dialog an earlier screen.
        Field context = LoginManager.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(LoginManager.getInstance(app), app);
        logOut();
        LoadingDialogHelper.instance = null;
        for (int i = 0; ; i++) {
            try {
                return new ShopServer().start();
            } catch (BindException e) {
                if (i > 600) throw e;
                Thread.sleep(200);
            }
        }
    }

    /**
     * A test's end: once the app is quiet (so no late answer reaches the next test) its screens
     * close and their windows go, nobody is logged in, the server stops.
     */
    public static void stop(ShopServer server) {
        quiet();
        for (Activity a : screens) if (!a.isDestroyed()) ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(a);
        screens.clear();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String w : windows.getViewRootNames()) windows.removeView(windows.getRootView(w), true);
        logOut();
        server.stop();
    }

    /**
     * Lets the app run until the condition holds (30 s at most): each round moves the app's clock
     * 50 ms and runs the main looper's due tasks one by one, the condition looking after each
     * (then the rest run), with a short real sleep between rounds for answers from other threads.
     */
    public static void until(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 30000; ; ) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            boolean met = condition.getAsBoolean();
            while (!met && !looper.isIdle() && System.currentTimeMillis() < end) {
                looper.runOneTask();
                met = condition.getAsBoolean();
            }
            if (met) {
                looper.idle();
                return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until none of the app's threads (its own, the HTTP kits', the image loader's) has been at work for 100 ms, nothing left for the main looper. */
    public static void quiet() {
        long[] since = {System.currentTimeMillis()};
        until(() -> {
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                Thread.State state = t.getKey().getState();
                if (t.getKey() == Thread.currentThread() || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) continue;
                for (StackTraceElement e : t.getValue())
                    if (e.getClassName().matches("(com\\.example\\.csmall|com\\.alnonia|com\\.b\\.a|com\\.android\\.volley|com\\.nostra13)\\..*"))
                        since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] >= 100 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Logs the seed user in as LoginCallback saves a login: the server's user, in the preferences and in the app. */
    public static User.data logIn(ShopServer server) {
        User user = new Gson().fromJson(ShopServer.ok(server.state.publicUser(server.state.userByToken(TOKEN))).toString(), User.class);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        UserPrefs.saveUser(app, user);
        app.saveUser(user.data);
        return user.data;
    }

    static void logOut() {
        LoginManager.getInstance().setUser(null);
        LoginManager.getInstance().setSessionToken(null);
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

    static class Screens implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity a, Bundle state) { screens.add(a); }
        public void onActivityStarted(Activity a) {}
        public void onActivityResumed(Activity a) {}
        public void onActivityPaused(Activity a) {}
        public void onActivityStopped(Activity a) {}
        public void onActivitySaveInstanceState(Activity a, Bundle state) {}
        public void onActivityDestroyed(Activity a) {}
    }
}
