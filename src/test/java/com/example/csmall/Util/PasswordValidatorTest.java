/*
 * Checks that validatePassword returns false with a distinct toast message for empty and
 * five-character input and accepts six characters, so six is the shortest accepted length.
 */
package com.example.csmall.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordValidatorTest {

    @Test
    public void rejectsEmptyAndShortPasswordsWithTheirMessages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(PasswordValidator.validatePassword(activity, ""));
        assertEquals("密码输入不能为空", ShadowToast.getTextOfLatestToast());

        // Five characters fail with the format message, not the empty one.
        assertFalse(PasswordValidator.validatePassword(activity, "12345"));
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());

        assertTrue(PasswordValidator.validatePassword(activity, "123456"));
    }
}
