/*
 * Lists each specification key of the fragment's param as a row with its name, a label for the
 * current choice and a grid of option buttons. Each bind gives the grid a new
 * SpecificationOptionAdapter seeded with the fragment's current value for that key, so redraws
 * pick up choices already made.
 */
package com.example.csmall.module.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.mall.CommodityModel;

class SpecificationValueAdapter extends BaseAdapter {

    final SpecificationFragment fragment;

    SpecificationValueAdapter(SpecificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.param.specification.value.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.param.specification.value.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater
                    .from(fragment.getActivity()).inflate(
                            R.layout.layout_specification_value_list_item, parent, false);
        }

        TextView name = (TextView) convertView.findViewById(R.id.tv_spec_value_list_item_name);
        TextView selected = (TextView) convertView.findViewById(R.id.tv_spec_value_list_item_selected);
        CommodityModel.SpecificationValue value =
                fragment.param.specification.value.get(position);
        name.setText(value.name);

        GridView grid = (GridView) convertView.findViewById(R.id.gv_spec_value_list);
        // A fresh option adapter on each bind recomputes selectedIndex from fragment.selection
        // instead of keeping state from a recycled row, and the selected label is passed in so the
        // option adapter can update it.
        grid.setAdapter(new SpecificationOptionAdapter(this, value,
                fragment.selection.selections.get(value.key), selected));
        return convertView;
    }
}
