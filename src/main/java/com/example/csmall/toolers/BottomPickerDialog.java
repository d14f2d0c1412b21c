/*
 * Shows the popup_bottom_select layout and maps a tap on one of its three rows to an Integer that
 * onPicked passes on. Subclasses can override onPicked to send the choice somewhere else.
 */
package com.example.csmall.toolers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.csmall.R;

/**
 * Bottom dialog offering camera, album and cancel; reports Integer 1, 2 or 3 to the listener,
 * which closes it.
 */
public class BottomPickerDialog extends Dialog implements View.OnClickListener {

	private final DialogItemListener listener;

	public BottomPickerDialog(Context context, int theme, DialogItemListener listener) {
		super(context, theme);
		this.listener = listener;
		setContentView(R.layout.popup_bottom_select);
		findViewById(R.id.popup_bottom_select_camera_linear_layout).setOnClickListener(this);
		findViewById(R.id.popup_bottom_select_album_linear_layout).setOnClickListener(this);
		findViewById(R.id.popup_bottom_select_cancel_linear_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.popup_bottom_select_camera_linear_layout) {
			onPicked(1);
		} else if (id == R.id.popup_bottom_select_album_linear_layout) {
			onPicked(2);
		} else {
			onPicked(3);
		}
	}

	/**
	 * The dialog does not dismiss itself here; closing it is left to whoever receives the choice.
	 */
	protected void onPicked(Integer item) {
		listener.onDialogSelect(item);
	}
}
