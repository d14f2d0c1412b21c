/*
 * Checks MainActivity's tab host. Each tab shows one fragment at a time, and launch extras pick
 * the starting tab and the points tab's mode. The back key needs two presses to leave, and six
 * quick taps on the menu tab open HiddenActivity. The server is started for every test, but no
 * test here logs in.
 */
package com.example.csmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ToggleButton;

import com.example.csmall.Activity.Mall.HomeFragment;
import com.example.csmall.Activity.Mall.IntegralFragment;
import com.example.csmall.Activity.Mall.MallFragment;
import com.example.csmall.Activity.Mall.MenuFragment;
import com.example.csmall.Activity.Mall.UserCenterFragment;
import com.example.csmall.hide.HiddenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    @Test
    public void tabsShowTheirFragmentOneAtATime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestApp.shown(main) instanceof HomeFragment);
        // Tabs and fragments are paired by index, and the walk ends on the first tab. So
        // HomeFragment is shown last and tab_first_btn must end up checked.
        int[] tabs = {R.id.second_tab_layout, R.id.third_tab_layout, R.id.fourth_tab_layout, R.id.fifth_tab_layout, R.id.first_tab_layout};
        Class<?>[] fragments = {MallFragment.class, MenuFragment.class, IntegralFragment.class, UserCenterFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertTrue(fragments[i].isInstance(TestApp.shown(main)));
        }
        // Six shows across five tabs leave five fragments, with HomeFragment shown twice, so
        // switching keeps each tab's fragment instead of adding a new one.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        assertTrue(((ToggleButton) main.findViewById(R.id.tab_first_btn)).isChecked());
        assertFalse(((ToggleButton) main.findViewById(R.id.tab_ssh_btn)).isChecked());
        // The checked first tab hides its label, while the unchecked tab_ssh_btn keeps its own
        // label visible.
        assertEquals(View.GONE, main.findViewById(R.id.tab_first_btn_txt).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_ssh_btn_txt).getVisibility());
    }

    @Test
    public void extrasPickTheTabAndThePointsMode() {
        Bundle signin = new Bundle();
        signin.putInt("ARG_MODE", 1);
        // ARG_MODE 1 on tab 3, the fourth tab, must show IntegralFragment's first inner layout and
        // hide the second.
        Fragment points = TestApp.shown(TestApp.startMain(3, signin));
        assertTrue(points instanceof IntegralFragment);
        assertEquals(View.VISIBLE, points.getView().findViewById(R.id.integral_tab_one_layout).getVisibility());
        assertEquals(View.GONE, points.getView().findViewById(R.id.integral_tab_two_layout).getVisibility());
        // Tab 4 is the fifth tab, so UserCenterFragment is shown.
        assertTrue(TestApp.shown(TestApp.startMain(4, null)) instanceof UserCenterFragment);
    }

    @Test
    public void backPressedTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows a toast and keeps the activity. The second, sent right
        // after it, finishes it. Keys other than back are not consumed, so onKeyDown returns
        // false.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("连按两次才能退出示例商城 哦，亲！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void sixQuickTapsOnTheMenuTabOpenTheHiddenScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menuTab = main.findViewById(R.id.third_tab_layout);
        // Five back-to-back taps start nothing, and the sixth starts HiddenActivity.
        for (int i = 0; i < 5; i++) {
            menuTab.performClick();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        menuTab.performClick();
        assertEquals(HiddenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
