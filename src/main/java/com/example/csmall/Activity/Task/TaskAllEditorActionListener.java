/*
 * Starts a fresh TaskAllActivity search from the keyboard's search action, resetting page to 1 so
 * results restart; other actions return false for default handling.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TaskAllEditorActionListener implements TextView.OnEditorActionListener {

	final TaskAllActivity activity;

	TaskAllEditorActionListener(TaskAllActivity taskallactivity) {
		activity = taskallactivity;
	}

	public boolean onEditorAction(TextView v, int i, KeyEvent keyevent) {
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			activity.page = 1;
			activity.searchTasks();
			return true;
		}
		return false;
	}
}
