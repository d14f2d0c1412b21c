/*
 * On the keyboard's search action, sets TaskAllActivity's page back to 1 and reruns searchTasks,
 * returning true to consume it; any other action returns false.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TaskAllEditorListener implements TextView.OnEditorActionListener {

	final TaskAllActivity activity;

	TaskAllEditorListener(TaskAllActivity taskallactivity) {
		activity = taskallactivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.page = 1;
			activity.searchTasks();
			return true;
		}
		return false;
	}
}
