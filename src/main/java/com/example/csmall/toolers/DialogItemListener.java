package com.example.csmall.toolers;

/**
 * Receives the choice made in a bottom dialog: a "province,city" String from BottomDialog, or an
 * Integer (1 camera, 2 album, 3 cancel) from BottomPickerDialog.
 */
public interface DialogItemListener {
	public void onDialogSelect(Object value);
}
