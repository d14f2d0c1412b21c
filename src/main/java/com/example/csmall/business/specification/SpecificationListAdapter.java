/*
 * Builds one list row per specification name in the picker, each holding a grid of that
 * specification's options. Every getView call creates a fresh SpecificationOptionAdapter seeded
 * with the value currently in the fragment's selections, so a redrawn row shows the latest choice.
 */
package com.example.csmall.business.specification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.NullItemAdapter;

class SpecificationListAdapter extends NullItemAdapter {
    final SpecificationFragment fragment;

    SpecificationListAdapter(SpecificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // specTable must already exist; onCreateView builds it before setting this adapter.
        return fragment.specTable.specNames.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.fragment.getActivity());
            convertView = inflater.inflate(2130903230, parent, false);
        }
        TextView nameView = (TextView)convertView.findViewById(2131428344);
        TextView valueView = (TextView)convertView.findViewById(R.id.value);
        nameView.setText(fragment.specTable.specNames[position]);
        GridView optionListView = (GridView) convertView.findViewById(R.id.list_options);
        // The row's value TextView is passed down so option taps can update it directly.
        SpecificationOptionAdapter adapter = new SpecificationOptionAdapter(this,
                fragment.selection.selections.get(fragment.specTable.specNames[position]),
                fragment.specTable.specNames[position],
                fragment.specTable.optionLists.get(position), valueView);
        optionListView.setAdapter(adapter);
        return convertView;
    }
}
