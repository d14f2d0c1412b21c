/*
 * Handles a long press on an image row: only when the message is outgoing and its status is FAIL
 * does it start ContextMenu for result. It returns true in every case, so the press is always
 * consumed.
 */
package com.dorverix.wechat.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.example.csmall.component.chat.Message2;
import com.example.csmall.component.chat.MessageStatus;
import com.example.csmall.component.chat.MessageType;
import com.dorverix.wechat.chat.ContextMenu;

class ImageLongClickListener implements View.OnLongClickListener {
	final MessageAdapter adapter;
	final Message2       message;
	final int            position;

	ImageLongClickListener(MessageAdapter adapter, Message2 message, int position)
	{
		this.adapter  = adapter;
		this.message  = message;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {

		// Request code 3 carries the row position and the IMAGE ordinal, so the result handler can
		// tell which failed message and kind was chosen.
		if (message.status == MessageStatus.FAIL && !adapter.isIncoming(message))
			adapter.activity.startActivityForResult(new Intent(adapter.activity, ContextMenu.class)
					.putExtra("position", position)
				.putExtra("type", MessageType.IMAGE.ordinal()),
				3);
		return true;
	}
}
