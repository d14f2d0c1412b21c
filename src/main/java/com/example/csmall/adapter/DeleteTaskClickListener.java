/*
 * Handles the confirm button of the delete dialog. It closes the dialog, then posts the user id
 * and the task's acceptance id to the delete endpoint, and DeleteTaskCallback updates the list
 * when the reply arrives.
 */
package com.example.csmall.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.Util.ApiUrls;

class DeleteTaskClickListener implements View.OnClickListener {
	final TaskListAdapter adapter;
	final AlertDialog dialog;
	final String taskId;
	
	DeleteTaskClickListener(TaskListAdapter adapter,AlertDialog dialog,String taskId){
		this.adapter = adapter;
		this.dialog  = dialog;
		this.taskId  = taskId;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		// taskId is the row position as text. No request is sent unless that row has an acceptance
		// record that carries an id.
		if (taskId != null
				&& adapter.tasks.get(
						Integer.valueOf(taskId)).zy_taskaccp_info != null
				&& adapter.tasks.get(
						Integer.valueOf(taskId)).zy_taskaccp_info.zy_taskaccp_id != null) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("uid", adapter.uid);
			params.addBodyParameter(
					"accpid",
					adapter.tasks.get(
							Integer.valueOf(taskId))
							.zy_taskaccp_info.zy_taskaccp_id);
			adapter.client.send(
					HttpRequest.HttpMethod.POST,
					ApiUrls.delMyTaskUrl,
					params, new DeleteTaskCallback(this));
		}
	}
}
