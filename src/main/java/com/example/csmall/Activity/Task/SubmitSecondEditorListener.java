/*
 * Commits the phone field on the keyboard's next action (5) and opens the qqEdit field. This is
 * the middle step between SubmitFirstEditorListener and SubmitThirdEditorListener.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

 class SubmitSecondEditorListener implements TextView.OnEditorActionListener
{
    final SubmitTaskActivity activity;

    SubmitSecondEditorListener(SubmitTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok=false;

        if (actionId == 5) {
            ok=true;
            // A blank phone entry keeps the earlier phoneText.
            if (!activity.phoneEdit.getText().toString().trim().equals("")) {
                activity.phoneText.setText(activity.phoneEdit.getText().toString().trim());
            }
            activity.phoneEditLayout.setVisibility(View.GONE);
            activity.phoneHintLayout.setVisibility(View.VISIBLE);
            activity.phoneEdit.setText("");
            activity.phoneEdit.setTag("1");
            activity.qqHintLayout.setVisibility(View.GONE);
            activity.qqEditLayout.setVisibility(View.VISIBLE);
            // qqEdit is made focusable before requestFocus so that focus can move from the closed
            // phone editor into it.
            activity.qqEdit.setFocusable(true);
            activity.qqEdit.setFocusableInTouchMode(true);
            activity.qqEdit.requestFocus();
            // qqEdit is tagged "0" while it is open; SubmitThirdEditorListener sets it to "1" once
            // it closes.
            activity.qqEdit.setTag("0");
        }

        return ok;
    }
}
