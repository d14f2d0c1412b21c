/*
 * Underlines the checked tab's text and clears the underline on the rest. It compares the checked
 * id with list positions, which works because TabHeader gives each button its index as its id.
 */
package com.example.csmall.ui.view;

import android.graphics.Paint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
		
		final TabHeader header;
		
		TabCheckedListener(TabHeader tabHeader){
			this.header = tabHeader;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			for(int i=0; i < header.buttons.size(); i++){
				RadioButton button = header.buttons.get(i);
				if  (i == checkedId){
					button.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				}	else {
					button.getPaint().setFlags(0);
				}
			}
		}
		
	}
