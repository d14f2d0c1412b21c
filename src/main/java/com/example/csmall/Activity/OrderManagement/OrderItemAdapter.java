/*
 * List adapter for goods rows, backed by the list passed to its constructor. For a new row,
 * getView inflates ordergoodsinfo, caches its five child views in an OrderItemHolder and stores
 * the holder as the view tag. New and recycled rows are both passed to bindItem, which does
 * nothing here; overriding it is where row content gets filled in. Item ids are just positions.
 */
package com.example.csmall.Activity.OrderManagement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;

import java.util.List;

public class OrderItemAdapter<T> extends BaseAdapter {
    final OrderDetailActivity2 activity;
    private List<T> items;
    public String label;

    public OrderItemAdapter(OrderDetailActivity2 activity, List items, Activity unusedActivity) {
        this.activity = activity;
        // Keeps the caller's list itself rather than a copy, so changes to it appear after
        // notifyDataSetChanged.
        this.items = items;
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    public void bindItem(OrderItemHolder itemHolder, int position) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using positions as ids means an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row needs inflating and view lookups; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            OrderItemHolder holder = new OrderItemHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.ordergoodsinfo, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.goodsTitleView);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceView);
            holder.countView = (TextView) convertView.findViewById(R.id.countView);
            holder.statusView = (TextView) convertView.findViewById(R.id.orderStatusView);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.imageView);
            bindItem(holder, position);

            convertView.setTag(holder);
        } else {
            OrderItemHolder itemHolder = (OrderItemHolder) convertView.getTag();
            bindItem(itemHolder, position);
        }
        return convertView;
    }
}
