/*
 * Lists ParamFragment's filtered parameters as name/value rows, reading the fragment's params list
 * live on every call.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;

class ParamAdapter extends BaseAdapter
{




    public int getCount()
    {
        // params must be set before this adapter is attached; ParamFragment filters it just before
        // calling setAdapter.
        return fragment.params.size();
    }

    public Object getItem(int position)
    {
        return fragment.params.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // A row is inflated only when no recycled view is passed in, and its text is always
            // overwritten afterwards, so reuse cannot show stale values.
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_simple_param, parent, false);
        }

        TextView tvKey = (TextView) convertView.findViewById(R.id.tv_param_key);
        TextView tvValue = (TextView) convertView.findViewById(R.id.tv_param_value);

        tvKey.setText(fragment.params.get(position).name);
        tvValue.setText(fragment.params.get(position).value);
        return convertView;
    }

    final ParamFragment fragment;

    ParamAdapter(ParamFragment owner)
    {
        super();
        fragment = owner;
    }
}
