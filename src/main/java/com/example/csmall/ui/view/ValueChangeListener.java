package com.example.csmall.ui.view;

/**
 * Told by NumberPicker when its value changes by a button or by typing.
 */
public interface ValueChangeListener {
	public void onValueChanged(NumberPicker picker, int oldValue, int newValue);
}
