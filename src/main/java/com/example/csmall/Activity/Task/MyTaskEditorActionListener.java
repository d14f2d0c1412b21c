/*
 * Runs the task search when the keyboard's search key is pressed in the task info screen's text
 * field.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.widget.TextView;

class MyTaskEditorActionListener implements TextView.OnEditorActionListener
{
    final MyTaskInfoActivity activity;

    MyTaskEditorActionListener(MyTaskInfoActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok=false;
        // 3 = IME search action
        if (actionId == 3)
        {
            ok=true;
            activity.searchTasks();
        }

        // Returning true consumes the search action; any other action returns false, so the
        // default editor handling still runs.
        return ok;
    }
}
