/*
 * Lists the commodity's specification groups on the detail screen, one row per group, showing the
 * group name and either every option or the option the user picked. It reaches the activity's
 * detail and selectedSpec through the ActivityCommodityDataCallback that created it, reading both
 * on every call.
 */
package com.example.csmall.module.mall;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.StringUtil;

class SpecificationAdapter2 extends BaseAdapter
{
    final ActivityCommodityDataCallback callback;

    public int getCount()
    {
        // detail.specification and its value list must be non-null while this adapter is attached.
        return callback.host.detail.specification.value.size();
    }

    public Object getItem(int position)
    {
        return callback.host.detail.specification.value.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = callback.host.getLayoutInflater().inflate(R.layout.item_simple_param, parent, false);
        }

        TextView tvKey = (TextView) convertView.findViewById(R.id.tv_param_key);
        TextView tvValue = (TextView) convertView.findViewById(R.id.tv_param_value);

        tvKey.setText(callback.host.detail.specification.value.get(position).name);

        // With no selection at all, each row lists every option joined by "、"; for example, values
        // Red and Blue show as Red、Blue.
        if (callback.host.selectedSpec == null)
        {
            tvValue.setText(StringUtil.join(callback.host.detail.specification.value.get(position).values, "、"));
        }
        else
        {
            String id = callback.host.detail.specification.value.get(position).key;

            // Selections are looked up by the group's key, and a missing or empty entry falls back
            // to the full option list. So picking Blue in one group shows Blue there and the
            // joined list in every other group.
            String name = callback.host.selectedSpec.selections.get(id);
            if (TextUtils.isEmpty(name))
            {
                tvValue.setText(StringUtil.join(callback.host.detail.specification.value.get(position).values, "、"));
            }
            else
            {
                tvValue.setText(name);
            }
        }

        return convertView;
    }

    SpecificationAdapter2(ActivityCommodityDataCallback owner)
    {
        super();

        this.callback = owner;
    }
}
