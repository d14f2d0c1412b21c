package com.example.csmall.ui.view;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Draws the checked tab of a LiveTabHeader in the header's colour over its indicator background;
 * the other tabs are plain grey.
 */
class LiveTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final LiveTabHeader header;

	LiveTabCheckListener(LiveTabHeader header) {
		this.header = header;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Button ids are their list indexes, as TabHeader assigns them.
		for (int i = 0; i < header.buttons.size(); i++) {
			RadioButton button = header.buttons.get(i);
			button.setTextSize(header.textSize);
			if (i == checkedId) {
				button.setTextColor(Color.parseColor(header.textColor));
				button.setBackgroundResource(header.backgroundId);
			} else {
				button.setTextColor(Color.GRAY);
				button.setBackgroundResource(0);
			}
		}
	}
}
