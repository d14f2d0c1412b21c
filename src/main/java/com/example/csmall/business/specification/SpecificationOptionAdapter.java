/*
 * Shows the options of one specification as toggle buttons and tracks the checked one by index.
 * The constructor looks up the current value among the options, ignoring case. If the value is
 * null or not among them, index 0 stays checked.
 */
package com.example.csmall.business.specification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.csmall.ui.NullItemAdapter;

class SpecificationOptionAdapter extends NullItemAdapter {

    final String specName;
    final String[] options;
    final TextView valueView;
    final SpecificationListAdapter parent;

    int selectedIndex = 0;

    public SpecificationOptionAdapter(SpecificationListAdapter parent, String selectedValue,
                                      String specName, String[] options, TextView valueView) {
        this.parent = parent;
        this.valueView = valueView;
        this.specName = specName;
        this.options = options;
        if (null != selectedValue) {
            for (int i = 0; i < options.length; ++i) {
                if (selectedValue.equalsIgnoreCase(options[i])) {
                    selectedIndex = i;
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
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.parent.fragment.getActivity());
            convertView = inflater.inflate(2130903231, parent, false);
        }
        // The item layout's root must be a ToggleButton, because the view, recycled or new, is
        // cast directly.
        ToggleButton option = (ToggleButton) convertView;
        option.setText(options[position]);
        option.setTextOff(options[position]);
        option.setTextOn(options[position]);
        // A new listener is set on every bind, so the position it carries matches the recycled
        // view's current position.
        option.setOnClickListener(new OptionClickListener(this, position));

        if (position == selectedIndex) {
            option.setChecked(true);
            // Binding the checked item also refreshes the row's value text.
            valueView.setText(options[position]);
        } else {
            option.setChecked(false);
        }
        return convertView;
    }

}
