/*
 * Caches the views of one order row, so getView can rebind a recycled row without looking each
 * view up again. The holder is stored in the row's tag.
 */
package com.example.csmall.order.adapter;

import android.widget.Button;
import android.widget.TextView;

public class OrderViewHolder {
    TextView orderNumberText;
    TextView createTimeText;
    TextView amountText;
    Button detailButton;
    Button primaryButton;
    Button secondaryButton;
    final OrderGoodsAdapter adapter;

    public OrderViewHolder(OrderGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
