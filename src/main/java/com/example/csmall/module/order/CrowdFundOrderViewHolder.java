/*
 * Caches the child views of one crowdfunding order row so CrowdFundOrderAdapter.getView can rebind
 * recycled rows without repeated lookups.
 */
package com.example.csmall.module.order;

import android.widget.Button;
import android.widget.TextView;

public class CrowdFundOrderViewHolder {
    final CrowdFundOrderAdapter adapter;

    public CrowdFundOrderViewHolder(CrowdFundOrderAdapter crowdfundorderadapter) {
        this.adapter = crowdfundorderadapter;
    }
    TextView titleView;
    TextView codeView;
    TextView amountView;
    TextView depositView;
    Button detailButton;
    Button payButton;
    Button cancelButton;
}
