/*
 * View holder for one ordergoodsinfo row: OrderItemAdapter fills these fields once after inflating
 * and keeps the holder in the row's tag for reuse.
 */
package com.example.csmall.Activity.OrderManagement;

import android.widget.ImageView;
import android.widget.TextView;

public class OrderItemHolder {
    final OrderItemAdapter outerAdapter;
    public TextView countView;
    public TextView priceView;
    public TextView statusView;
    public ImageView thumbnailView;
    public TextView titleView;

    public OrderItemHolder(OrderItemAdapter itemAdapter) {
        outerAdapter = itemAdapter;
    }
}
