/*
 * Walks the three-page first-run guide. A click on a page other than the last starts nothing. A
 * click on the last page sets isFirstIn to false, opens the main screen and finishes the guide.
 * page finds a pager child by the drawable resource of its image, because child order need not
 * match page positions.
 */
package com.example.csmall.Activity.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.csmall.MainActivity;
import com.example.csmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** The pager's page showing this guide image. */
    private static View page(ViewPager pages, int image) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView view = pages.getChildAt(i).findViewById(R.id.imageview);
            if (shadowOf(view.getDrawable()).getCreatedFromResId() == image) return pages.getChildAt(i);
        }
        throw new AssertionError("no page shows " + image);
    }

    @Test
    public void theLastOfThreePagesMarksTheFirstRunDoneAndOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guidePages);
        assertEquals(3, pages.getAdapter().getCount());

        // Jumps to the last page without animation and drains the main looper, so pages 2 and 3
        // are attached before the lookups.
        pages.setCurrentItem(2, false);
        shadowOf(guide.getMainLooper()).idle();
        page(pages, R.drawable.guide_2).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());

        page(pages, R.drawable.guide_3).performClick();
        // The default is true, so a missing key also fails. Only an explicit false passes.
        assertFalse(guide.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
