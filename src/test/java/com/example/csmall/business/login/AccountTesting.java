package com.example.csmall.business.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.csmall.Util.TipDialog;

import org.robolectric.Robolectric;

/** Support for the account tests: typing, the alert a dialog shows, the screen opened next. */
public final class AccountTesting {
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
