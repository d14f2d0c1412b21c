/*
 * Last step of the submit form. On the done action (6) the keyboard is hidden and a non-empty
 * trimmed qqEdit entry is copied to qqText. The editor is then closed, cleared and tagged "1".
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

 class SubmitThirdEditorListener implements TextView.OnEditorActionListener
{
    final SubmitTaskActivity activity;

    SubmitThirdEditorListener(SubmitTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok =false;
        if (actionId == 6) {
            ok=true;
            activity.hideKeyboard();
            // A blank entry leaves qqText unchanged.
            if (!activity.qqEdit.getText().toString().trim().equals("")) {
                activity.qqText.setText(activity.qqEdit.getText().toString().trim());
            }
            activity.qqEditLayout.setVisibility(View.GONE);
            activity.qqHintLayout.setVisibility(View.VISIBLE);
            activity.qqEdit.setText("");
            activity.qqEdit.setTag("1");
        }

        return ok;
    }
}
