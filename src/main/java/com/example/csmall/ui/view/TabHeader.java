/*
 * A horizontal radio group that builds one tab button per title and uses each title's index as the
 * button id, so listeners can treat ids as positions. Clicks go through TabClickListener to the
 * select listener, and check changes go through TabCheckedListener to the underline.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.csmall.R;

import java.util.ArrayList;
import java.util.List;

	public class TabHeader extends RadioGroup{

		protected List<String> titles;
		protected List<RadioButton> buttons = new ArrayList<>();
		protected TabSelectListener selectListener;
		protected volatile boolean clickable = true;

		public TabHeader(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.setOrientation(HORIZONTAL);
		}

		public void setTitles(List<String> titles){
			this.titles = titles;
			// Each call appends buttons instead of replacing them.
			for(int i=0; i<titles.size(); i++){
				RadioButton button = (RadioButton)LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item, this, false);
				button.setId(i);
				button.setText(titles.get(i));
				button.setOnClickListener(clickListener);
				buttons.add(button);
				this.addView(button);
			}
			// check(0) runs before the change listener is attached, so the first tab gets no
			// underline from it.
			check(0);
			setOnCheckedChangeListener(new TabCheckedListener(this));
		}

		public void setChecked(int position){
			check(position);
		}
		
		/**
		 * Field initializers run before the constructor body, so clickListener is set before
		 * setTitles can use it.
		 */
		protected View.OnClickListener clickListener = new TabClickListener(this);
		
		public void setOnClickListener(TabSelectListener listener){
			selectListener = listener;
		}
		
}
