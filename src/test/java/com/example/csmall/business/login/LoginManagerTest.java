/*
 * Checks LoginManager's login gates and that a saved login persists. Each test starts a fresh
 * ShopServer through TestApp, which also logs out, plus a bare activity whose started intents the
 * started helper reads. TestApp.logIn saves the seed user to the preferences and the app, as a
 * real login would. A logged-out user is sent to LoginActivity by each gate and a logged-in one
 * passes; a manager built anew restores the token and user from storage.
 */
package com.example.csmall.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.Person.PersonSetupActivity;
import com.example.csmall.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    ShopServer server;
    Activity a;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Throws if nothing was started, so each call must follow a gate that starts a screen.
     */
    String started() {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gatesSendALoggedOutUserToLogin() {
        assertFalse(LoginManager.getInstance().startIfLoggedIn(a, PersonSetupActivity.class));
        assertEquals(LoginActivity.class.getName(), started());
        assertFalse(LoginManager.getInstance().requireLogin("请先登录再评论", a));
        assertEquals("请先登录再评论", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
        TestApp.logIn(server);
        assertTrue(LoginManager.getInstance().startIfLoggedIn(a, PersonSetupActivity.class));
        assertEquals(PersonSetupActivity.class.getName(), started());
        assertTrue(LoginManager.getInstance().redirectToLoginIfNeeded(a));
        // A passing redirectToLoginIfNeeded starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aSavedLoginSurvivesARestart() throws Exception {
        TestApp.logIn(server);
        // The constructor is not public, so reflection builds a second manager the way a new
        // process would, from persisted state only.
        Constructor<LoginManager> start = LoginManager.class.getDeclaredConstructor(Context.class);
        start.setAccessible(true);
        LoginManager restarted = start.newInstance(RuntimeEnvironment.getApplication());
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", restarted.resolveToken());
        assertEquals("小明", restarted.getUser().getNickname());
    }
}
