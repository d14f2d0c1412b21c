/*
 * Reuses the camera/album/cancel dialog but sends the choice to a PhotoPickerListener instead.
 */
package com.example.csmall.toolers;

import android.content.Context;

/**
 * The camera/album/cancel dialog of BottomPickerDialog, reporting to a PhotoPickerListener.
 */
public class PhotoPickerDialog extends BottomPickerDialog {

	private final PhotoPickerListener pickerListener;

	public PhotoPickerDialog(Context context, int theme, PhotoPickerListener listener) {
		// The base listener stays null; it is safe only because onPicked, its sole user, is
		// overridden.
		super(context, theme, null);
		this.pickerListener = listener;
	}

	@Override
	protected void onPicked(Integer item) {
		pickerListener.onPickerItemSelected(item);
	}
}
