/*
 * Grid adapter for the options of one specification key, drawn as toggle buttons with only the one
 * at selectedIndex checked. Whenever the checked button is drawn, its value is written into the
 * shared selected label. Each button gets a click listener that updates the fragment's selection.
 */
package com.example.csmall.module.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.csmall.R;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.ui.NullItemAdapter;

class SpecificationOptionAdapter extends NullItemAdapter {

    final SpecificationValueAdapter valueAdapter;

    /**
     * Stays at the first option when the passed selection is null or matches no value.
     */
    int selectedIndex = 0;

    CommodityModel.SpecificationValue value;

    final TextView valueView;

    public SpecificationOptionAdapter(SpecificationValueAdapter valueAdapter,
                                      CommodityModel.SpecificationValue value, String selection, TextView textView) {
        this.valueAdapter = valueAdapter;
        this.valueView = textView;

        this.value = value;

        // Matching ignores case and the first match wins; for example, "red" against
        // ["Blue","Red"] selects index 1.
        if (selection != null) {
            for (int i = 0; i < value.values.size(); ++i) {
                if (selection.equalsIgnoreCase(value.values.get(i))) {
                    selectedIndex = i;
                    return;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return value.values.size();
    }

    @Override
    public Object getItem(int position) {
        return value.values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(valueAdapter.fragment.getActivity()).inflate(
                            R.layout.layout_specification_button,
                            parent, false);
        }

        ToggleButton button = (ToggleButton) convertView;
        button.setText(value.values.get(position));
        button.setTextOff(value.values.get(position));
        button.setTextOn(value.values.get(position));
        // A new listener is set on each bind, so a recycled button always reports its current
        // position.
        button.setOnClickListener(new SpecificationOptionClickListener(this, position));

        // The key's label is refreshed here, so it follows the checked option after each
        // notifyDataSetChanged.
        if (position == selectedIndex) {
            button.setChecked(true);
            valueView.setText(value.values.get(position));

        } else {
            button.setChecked(false);

        }

        return convertView;
    }
}
