/*
 * Caches one order row's views so a recycled row can be rebound without repeated lookups. The
 * adapter creates one per inflated row and stores it as that row's tag.
 */
package com.example.csmall.module.order;

import android.widget.Button;
import android.widget.TextView;

public class OrderViewHolder {
    TextView codeText;
    TextView timeText;
    TextView priceText;
    Button detailButton;
    Button payButton;
    Button cancelButton;
    TextView depositLabel;
    final DiamondOrderAdapter2 adapter;
    public OrderViewHolder(DiamondOrderAdapter2 adapter) {
        this.adapter = adapter;
    }
}
