/*
 * Handles the server reply to the delete request that DeleteTaskClickListener sends.
 */
package com.example.csmall.adapter;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteTaskCallback extends RequestCallBack<String> {
final DeleteTaskClickListener owner;
	
	DeleteTaskCallback(DeleteTaskClickListener clickListener)
	{
		owner =clickListener;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		// A reply counts as success when its body contains "success". The row at the position held
		// in taskId is then removed and the list is redrawn; on any other reply nothing changes.
		if (response.result.contains("success")) {
			Toast.makeText(owner.adapter.activity, "删除成功",
					Toast.LENGTH_SHORT).show();
			owner.adapter.tasks.remove(owner.adapter.tasks.get(
					Integer.valueOf(owner.taskId)));
			owner.adapter.notifyDataSetChanged();

		}
	}
	
	@Override
	public void onFailure(HttpException error,
			String msg) {
	}
}
