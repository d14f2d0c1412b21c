/*
 * Click handler for the cancel button of TaskListAdapter's delete confirmation. It only cancels
 * the dialog and leaves the task list unchanged.
 */
package com.example.csmall.adapter;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	final TaskListAdapter adapter;
	final AlertDialog     dialog;
	
	CancelDialogClickListener(TaskListAdapter adapter,AlertDialog dialog){
		this.adapter = adapter;
		this.dialog  = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();			
	}
}
