/*
 * Checks that CommodityImageActivity reads its image list from the "imgUrl" extra and its starting
 * page from "BUNDLE_KEY_IMAGE_NUMBER", then shows them in a ViewPager. It also checks that a local
 * file path, and not only a server path, is decoded into the page's ImageView. No server is needed
 * for either test.
 */
package com.example.csmall.module.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.csmall.Activity.Discovery.ShopHost;
import com.example.csmall.R;
import com.example.csmall.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommodityImageActivityTest {
    /** The viewer opens on the tapped picture of the list. */
    @Test
    public void opensOnTheTappedPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityImageActivity.class);
        intent.putStringArrayListExtra("imgUrl", new ArrayList<>(Arrays.asList("images/a.jpg", "images/b.jpg", "images/c.jpg")));
        // Index 1 asks the pager to open on the second of the three pictures.
        intent.putExtra("BUNDLE_KEY_IMAGE_NUMBER", 1);
        CommodityImageActivity activity = Robolectric.buildActivity(CommodityImageActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** A picture on the phone (a sent chat photo) is shown from its file. */
    @Test
    public void showsAPictureFromItsFile() throws Exception {
        // The picture is passed by its file path, the same way as a server image path, and the
        // viewer has to load it from disk.
        File file = ShopHost.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sent.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityImageActivity.class);
        intent.putStringArrayListExtra("imgUrl", new ArrayList<>(Arrays.asList(file.getPath())));
        CommodityImageActivity activity = Robolectric.buildActivity(CommodityImageActivity.class, intent).setup().get();
        // The first child of the pager is the ImageView of the only page; decoding finishes after
        // setup, so the test waits for a drawable before checking the expected 40-pixel width.
        ImageView photo = (ImageView) ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0);
        TestApp.until(() -> photo.getDrawable() != null);
        assertEquals(40, photo.getDrawable().getIntrinsicWidth());
    }
}
