/*
 * Checks the two paths of the splash screen. With no first_pref flag it shows the bundled splash
 * drawable and then the guide. Once isFirstIn is false it shows a start image stored earlier under
 * ConfigFromServer, then opens the main screen. next advances the main looper's clock in two steps
 * to pin when the following screen starts.
 */
package com.example.csmall.Activity.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The activity the splash opens 1500 ms after it starts. */
    private static String next(SplashActivity splash) {
        // At 1400 ms nothing has started yet. After 100 ms more, at 1500 ms in total, the next
        // screen has started and the splash is finishing, so the delay is over 1400 ms and at most
        // 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheSplashDrawableThenTheGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.splash_image);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(GuideActivity.class.getName(), next(splash));
    }

    @Test
    public void laterRunsShowTheDownloadedStartImageThenTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, so it is in place before the activity reads it.
        app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        // where a start image downloaded on an earlier run was stored
        File file = File.createTempFile("Splash", ".png");
        // A blank 40 by 60 PNG written with ImageIO, whose path is then saved as a file URI.
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        app.getSharedPreferences("ConfigFromServer", Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_START_IMG_LOCAL", "file://" + file.getPath()).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.splash_image);
        // This path waits on a condition instead of stepping the clock by fixed amounts. It needs
        // both a bitmap drawable in the image view and the splash finishing.
        TestApp.until(() -> image.getDrawable() instanceof BitmapDrawable && splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
