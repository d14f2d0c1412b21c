/*
 * Underlines the text of whichever of the four detail tab buttons is checked and clears the
 * underline on the other three. The button for radio1 comes from the tab view itself as
 * tab.commentButton, while radio0, radio2 and radio3 map to the first, second and third buttons
 * passed in.
 */
package com.example.csmall.ui.view;

import android.graphics.Paint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.csmall.R;

class DetailTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
		
		final CommodityDetailTab tab;
		final RadioButton firstButton, secondButton, thirdButton;
		
		DetailTabCheckedListener(CommodityDetailTab tab, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton){
			this.tab = tab;
			this.firstButton = firstButton;
			this.secondButton = secondButton;
			this.thirdButton = thirdButton;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radio0:
				// Paint.setFlags replaces the paint's whole flag set instead of adding to it, so
				// any other flags on these paints are dropped, and 0 clears them all.
				firstButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				
				tab.commentButton.getPaint().setFlags(0);
				secondButton.getPaint().setFlags(0);
				thirdButton.getPaint().setFlags(0);
				
				break;
			case R.id.radio1:
				tab.commentButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				
				firstButton.getPaint().setFlags(0);
				secondButton.getPaint().setFlags(0);
				thirdButton.getPaint().setFlags(0);
				
				break;
			case R.id.radio2:
				secondButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				
				tab.commentButton.getPaint().setFlags(0);
				firstButton.getPaint().setFlags(0);
				thirdButton.getPaint().setFlags(0);
				
				break;
			case R.id.radio3:
				thirdButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				
				tab.commentButton.getPaint().setFlags(0);
				secondButton.getPaint().setFlags(0);
				firstButton.getPaint().setFlags(0);
				
				break;
		
			// Unknown ids change nothing, so the previous underline stays in place.
			default:
				break;
			}
		}
		
	}
