/*
 * List adapter for the specification groups of the loaded commodity, reached through the data
 * callback's host. Each row shows a group's name and either the chosen value or all of the group's
 * values.
 */
package com.example.csmall.module.mall;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.StringUtil;

class SpecificationAdapter extends BaseAdapter {
    final CommodityDataCallback host;

    SpecificationAdapter(CommodityDataCallback host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // The row count equals the number of specification groups; rows are built only after the
        // load has set host.commodity.
        return this.host.host.commodity.specification.value.size();
    }

    @Override
    public Object getItem(int position) {
        return this.host.host.commodity.specification.value.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then recycled, so both text fields are reset on every call.
        if (convertView == null) {
            convertView = this.host.host.getLayoutInflater().inflate(R.layout.item_spec, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_Category);
        TextView valueView = (TextView) convertView.findViewById(R.id.tv_value);
        nameView.setText(this.host.host.commodity.specification.value.get(position).name);
        // Show the chosen value if one was selected, otherwise all available values
        if (this.host.host.selectedSpec == null) {
            valueView.setText(StringUtil.join(this.host.host.commodity.specification.value.get(position).values, "、"));
        } else {
            // The selection map is keyed by the group's key. A missing or empty entry falls back
            // to all values, so values S, M and L show as S、M、L.
            String value = this.host.host.selectedSpec.selections.get(this.host.host.commodity.specification.value.get(position).key);
            if (TextUtils.isEmpty(value)) {
                valueView.setText(StringUtil.join(this.host.host.commodity.specification.value.get(position).values, "、"));
            } else {
                valueView.setText(value);
            }
        }
        return convertView;
    }
}
