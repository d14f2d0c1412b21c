/*
 * Commits the people-count field on the keyboard's next action (5). It hides the keyboard, shows a
 * non-empty trimmed entry with a "人" (people) suffix, swaps the editor for its display and clears
 * the input.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class ReleasePeopleEditorListener implements TextView.OnEditorActionListener
{
    final ReleaseTaskActivity activity;

    ReleasePeopleEditorListener(ReleaseTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok=false;
        if (actionId == 5)
        {
            ok=true;
            activity.hideKeyboard();
            // A blank entry keeps the earlier count; for example, "5" displays as "5人".
            if (!activity.numberInput.getText().toString().trim().equals(""))
            {
                activity.numberView.setText(activity.numberInput.getText().toString().trim() + "人");

            }
            activity.numberEditorLayout.setVisibility(View.GONE);
            activity.numberDisplay.setVisibility(View.VISIBLE);
            activity.numberInput.setText("");
            // The city dialog opens only after the count display is restored and the input
            // cleared; the input is tagged "1" afterwards.
            activity.showCityDialog();
            activity.numberInput.setTag("1");
        }

        return ok;
    }
}
