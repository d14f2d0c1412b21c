/*
 * Commits the valid-days field when the keyboard's done action fires. The keyboard is hidden and a
 * non-empty trimmed entry is shown with a "天" (day) suffix. The inline editor is then swapped for
 * its display row and the input is cleared.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class ReleaseDaysEditorListener implements TextView.OnEditorActionListener
{
    final ReleaseTaskActivity activity;

    ReleaseDaysEditorListener( ReleaseTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok =false;
        // 6 = IME done action
        if (actionId == 6)
        {
             ok=true;
            activity.hideKeyboard();
            // A blank entry keeps whatever the display already showed; for example, " 7 " becomes
            // "7天".
            if (!activity.validDayInput.getText().toString().trim().equals(""))
            {
                activity.validDayView.setText(activity.validDayInput.getText().toString().trim() + "天");

            }
            activity.validDayEditorLayout.setVisibility(View.GONE);
            activity.validDayDisplay.setVisibility(View.VISIBLE);
            activity.validDayInput.setText("");
            // The closed input is tagged "1" after its text has been cleared.
            activity.validDayInput.setTag("1");
        }

        return ok;
    }
}
