/*
 * A grid adapter of toggle buttons for one specification name. The option at selectedIndex is
 * checked and its text is copied into the row's value label. Clicks go to SpecOptionClickListener,
 * which is given this adapter and the option's position.
 */
package com.example.csmall.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.csmall.R;
import com.example.csmall.ui.NullItemAdapter;

class SpecOptionAdapter extends NullItemAdapter {
		
		final SpecGroupAdapter adapter;
		final TextView textView;
		/**
		 * Stays 0 when selected is null or matches no option, so the first option shows as chosen.
		 */
		int selectedIndex = 0;
		final String key;
		final String options[];

		public SpecOptionAdapter(SpecGroupAdapter parent, String selected, String key, String options[], TextView text){
			
			this.adapter = parent;
			this.textView = text;
			this.key = key;
			this.options = options;
			if(selected != null){
				for(int i=0; i<options.length; i++){
					// Matching ignores case; for example, a selection of "red" picks the option
					// "Red".
					if(selected.equalsIgnoreCase(options[i])){
						this.selectedIndex = i;
						break;
					}
				}
			}
		}
		
		@Override
		public int getCount() {
			return options.length;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if(view == null){
				view = LayoutInflater.from(adapter.specView.getContext()).inflate(R.layout.fragment_commodity_spec_option_item, parent, false);
			}
			ToggleButton button = (ToggleButton) view;
			button.setText(options[position]);
			button.setTextOff(options[position]);
			button.setTextOn(options[position]);
			// A new click listener is set on every bind, so a recycled button reports the position
			// it now shows.
			button.setOnClickListener(new SpecOptionClickListener(this, position));
			if(position == selectedIndex){
				button.setChecked(true);
				textView.setText(this.options[position]);
			}else{
				button.setChecked(false);
			}
			return view;
		}
	}
