/*
 * Does nothing on click; MessageAdapter attaches it to the status icon of outgoing rows.
 */
package com.dorverix.wechat.chat.adapter;

import android.view.View;

class IdleClickListener implements View.OnClickListener {
	IdleClickListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	final MessageAdapter adapter;

	@Override
	public void onClick(View v) {
	}
}
