package com.example.csmall.ui.view;

import android.view.View;

import com.example.csmall.R;

/**
 * Minus and plus of a NumberPicker: one step within minValue..maxValue, then the listener hears it.
 */
class PickerButtonListener implements View.OnClickListener {

	final NumberPicker picker;

	PickerButtonListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		int old = picker.value;
		if (v.getId() == R.id.field_sub && picker.value > picker.minValue) {
			picker.value--;
		} else if (v.getId() == R.id.field_add && picker.value < picker.maxValue) {
			picker.value++;
		}
		if (old == picker.value) {
			return;
		}
		// The watcher sees the same number as the value and so reports nothing again.
		picker.editText.setText(String.valueOf(picker.value));
		picker.updateButtons();
		if (picker.valueListener != null) {
			picker.valueListener.onValueChanged(picker, old, picker.value);
		}
	}
}
