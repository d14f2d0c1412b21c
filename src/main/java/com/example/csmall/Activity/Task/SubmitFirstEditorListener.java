/*
 * Commits the name field of the submit form on the keyboard's next action (5) and moves straight
 * on to the phone field.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

 class SubmitFirstEditorListener implements TextView.OnEditorActionListener
{
    final SubmitTaskActivity activity;

    SubmitFirstEditorListener(SubmitTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok=false;
        if (actionId == 5) {
            ok=true;
            // A blank name keeps the text already shown in nameText.
            if (!activity.nameEdit.getText().toString().trim().equals(""))
                activity.nameText.setText(activity.nameEdit.getText().toString().trim());
            activity.nameEditLayout.setVisibility(View.GONE);
            activity.nameHintLayout.setVisibility(View.VISIBLE);
            activity.nameEdit.setText("");
            activity.phoneHintLayout.setVisibility(View.GONE);
            activity.phoneEditLayout.setVisibility(View.VISIBLE);
            // The phone input is made focusable, including in touch mode, before requestFocus so
            // that focus can move into it.
            activity.phoneEdit.setFocusable(true);
            activity.phoneEdit.setFocusableInTouchMode(true);
            activity.phoneEdit.requestFocus();
            // The closed name input is tagged "1" and the newly opened phone input "0"; the phone
            // input becomes "1" when SubmitSecondEditorListener closes it.
            activity.nameEdit.setTag("1");
            activity.phoneEdit.setTag("0");
        }

        return ok;
    }
}
