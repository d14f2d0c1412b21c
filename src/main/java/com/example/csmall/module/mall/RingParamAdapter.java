/*
 * Shows the RingActivity's spec list as name and value rows. specList is read on every call, so
 * replacing the list and repopulating the view shows the new parameters.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.NullItemAdapter;

class RingParamAdapter extends NullItemAdapter {
    final RingActivity activity;


    RingParamAdapter(RingActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // A null spec list counts as zero rows.
        return this.activity.specList == null ? 0 : this.activity.specList.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled view is given; both texts are rebound on every
        // call.
        if (convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(R.layout.goods_parameter_cell, parent, false);
        TextView nameText = (TextView) convertView.findViewById(R.id.goods_parameter_cell_name);
        TextView valueText = (TextView) convertView.findViewById(R.id.goods_parameter_cell_paramater);
        nameText.setText(this.activity.specList.get(position).name);
        valueText.setText(activity.specList.get(position).value);
        return convertView;
    }
}
