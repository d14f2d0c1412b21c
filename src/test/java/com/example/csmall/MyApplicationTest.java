/*
 * Checks that Robolectric boots the app through its manifest's application class, and that startup
 * leaves a static instance, an initialized image loader and the "UpVersionCode" preference set to
 * false.
 */
package com.example.csmall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsThroughTheManifestsApplication() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        // The default of true means this passes only if startup actually wrote false.
        assertFalse(app.getSharedPreferences("jdx", Context.MODE_PRIVATE).getBoolean("UpVersionCode", true));
    }
}
