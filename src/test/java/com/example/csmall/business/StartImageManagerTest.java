/*
 * Checks the splash start image flow: fetchConfig reads the server config, downloads the
 * configured image to PathUtil's splash path, and records the remote address and the local file
 * URI in the ConfigFromServer preferences. The first test then starts SplashActivity and waits for
 * it to show that file as a bitmap. The second shows that a remembered address equal to the
 * config's skips the download, while a changed address replaces the file.
 */
package com.example.csmall.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.csmall.Activity.Splash.SplashActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StartImageManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences the manager writes; both tests read their keys here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("ConfigFromServer", Context.MODE_PRIVATE);
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** As the main screen's AppInitializer.initActivity asks: the config's start image is downloaded, and the next splash shows it. */
    @Test
    public void theConfiguredStartImageIsDownloadedAndTheNextSplashShowsIt() {
        // AppInitializer keeps the first test's Application, so the manager is made here on this test's one
        new StartImageManager(app).fetchConfig();
        // The download runs off the main thread, so the test waits for the local path to be
        // written.
        TestApp.until(() -> !prefs.getString("PREF_KEY_START_IMG_LOCAL", "").isEmpty());
        assertEquals("file://" + PathUtil.getSplashImagePath(), prefs.getString("PREF_KEY_START_IMG_LOCAL", ""));
        assertEquals("http://oss.example/images/start_2026.jpg", prefs.getString("PREF_KEY_START_IMG_URL", ""));
        assertTrue(new File(PathUtil.getSplashImagePath()).isFile());

        // The splash is started with isFirstIn false, as on any launch after the first.
        app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        ImageView image = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.splash_image);
        TestApp.until(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    /** The image already downloaded is kept; a new address in the config replaces it. */
    @Test
    public void onlyAChangedStartImageIsDownloadedAgain() throws Exception {
        File splash = new File(PathUtil.getSplashImagePath());
        splash.getParentFile().mkdirs();
        Files.write(splash.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // Seeding the stored address with the config's current one makes the manager see nothing
        // new.
        prefs.edit().putString("PREF_KEY_START_IMG_URL", "http://oss.example/images/start_2026.jpg").commit();
        StartImageManager same = new StartImageManager(app);
        same.fetchConfig();
        // Once config is set the answer has been handled, and the file must still hold the seeded
        // bytes.
        TestApp.until(() -> same.config != null);
        assertEquals("old", new String(Files.readAllBytes(splash.toPath()), StandardCharsets.UTF_8));

        server.state.config().addProperty("startImg", "http://oss.example/images/start_2027.jpg");
        new StartImageManager(app).fetchConfig();
        TestApp.until(() -> prefs.getString("PREF_KEY_START_IMG_URL", "").endsWith("2027.jpg"));
        // The first byte is enough to tell downloaded content from the seeded "old" text, which
        // starts with 'o'.
        assertEquals((byte) 0x89, Files.readAllBytes(splash.toPath())[0]);
    }
}
