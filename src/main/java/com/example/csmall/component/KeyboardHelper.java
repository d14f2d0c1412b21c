/*
 * Hides the soft keyboard for the given activity.
 */
package com.example.csmall.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View soft = activity.getCurrentFocus();
        // With no focused view, a new unattached view is created so there is a view to take a
        // token from; that view's window token is null.
        if (soft == null)
            soft = new View(activity);
        imm.hideSoftInputFromWindow(soft.getWindowToken(), 0);
    }
}
