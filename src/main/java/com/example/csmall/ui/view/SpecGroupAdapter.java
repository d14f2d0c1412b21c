/*
 * Builds one list row per specification name, each showing the name, the chosen value and a grid
 * of that name's options. The row position indexes both specNames and optionLists, so the two must
 * have the same order and length.
 */
package com.example.csmall.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.NullItemAdapter;

class SpecGroupAdapter extends NullItemAdapter {
		
		final Spec8NumberView specView;
		
		SpecGroupAdapter(Spec8NumberView view){
			this.specView = view;
		}

		@Override
		public int getCount() {
			return specView.spec.specNames.length;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A recycled row is reused, but it gets a new SpecOptionAdapter on every bind, so its
			// grid selection is rebuilt from result.selections each time.
			if(view == null){
				view  = LayoutInflater.from(specView.getContext()).inflate(R.layout.fragment_commodity_spec_item, parent, false);
			}
			TextView textName = (TextView) view.findViewById(R.id.txt_spec_name);
			TextView textValue = (TextView) view.findViewById(R.id.txt_spec_value);
			textName.setText(specView.spec.specNames[position]);
			GridView grid = (GridView) view.findViewById(R.id.grid_specification_option);
			// The current choice for this name seeds the option adapter's selected index, and the
			// value label is handed over so the adapter can fill it in.
			SpecOptionAdapter adapter = new SpecOptionAdapter(this,
					specView.result.selections.get(specView.spec.specNames[position]),
					specView.spec.specNames[position],
					specView.spec.optionLists.get(position),
					textValue);
			grid.setAdapter(adapter);
			
			return view;
		}
	}
