/*
 * Syncs NumberPicker.value with what is typed, clamped to minValue..maxValue, and reports real
 * changes to valueListener. It also re-enters itself: rewriting an out-of-range text fires
 * afterTextChanged again with the clamped number.
 */
package com.example.csmall.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reads a typed quantity into the NumberPicker, held within minValue..maxValue.
 */
class PickerTextWatcher implements TextWatcher {

	final NumberPicker picker;

	PickerTextWatcher(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int typed;
		try {
			// Numbers too large for an int also throw and are ignored like an empty field.
			typed = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			// Empty while typing: the value stays until a number is entered.
			return;
		}
		// With a range of 1..99, typing 150 gives 99 and typing 0 gives 1.
		int value = Math.max(picker.minValue, Math.min(picker.maxValue, typed));
		if (value != typed) {
			picker.editText.setText(String.valueOf(value));
			picker.editText.setSelection(picker.editText.getText().length());
			// The rewritten text re-enters this method with the clamped number, which then updates
			// and reports once.
			return;
		}
		int old = picker.value;
		// Text set by the button listener already matches value, so it ends here with no second
		// report.
		if (old == value) {
			return;
		}
		picker.value = value;
		picker.updateButtons();
		if (picker.valueListener != null) {
			picker.valueListener.onValueChanged(picker, old, value);
		}
	}
}
