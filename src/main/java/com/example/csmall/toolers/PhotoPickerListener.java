package com.example.csmall.toolers;

/**
 * Receives the PhotoPickerDialog choice: Integer 1 camera, 2 album, 3 cancel.
 */
public interface PhotoPickerListener {
	public void onPickerItemSelected(Object item);
}
