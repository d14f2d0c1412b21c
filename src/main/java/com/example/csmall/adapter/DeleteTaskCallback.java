package com.example.csmall.adapter;

import android.widget.Toast;

import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;

class DeleteTaskCallback extends d<String> {
final DeleteTaskClickListener owner;
	
	DeleteTaskCallback(DeleteTaskClickListener clickListener)
	{
		owner =clickListener;
	}
	
	@Override
	public void a(i<String> response) {
		// Any reply containing "success" counts as deleted. The row at the saved position is then
		// removed and the list redrawn.
		if (response.a.contains("success")) {
			Toast.makeText(owner.adapter.activity, "删除成功",
					Toast.LENGTH_SHORT).show();
			owner.adapter.tasks.remove(owner.adapter.tasks.get(
					Integer.valueOf(owner.taskId)));
			owner.adapter.notifyDataSetChanged();

		}
	}
	
	/**
	 * Errors stay silent: no message is shown and the row stays.
	 */
	@Override
	public void a(b_2 error,
			String msg) {
	}
}
