/*
 * Looks up every view of an item_voucher row once, in its constructor, so VoucherAdapter can
 * restyle and refill a recycled row through the public fields.
 */
package com.example.csmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;

public class VoucherViewHolder {
	final VoucherAdapter adapter;
	public TextView amountView, nameView, remarkView, validityView, codeView, statusView;
	public ImageView backgroundView;
	public LinearLayout layout;

	public VoucherViewHolder(VoucherAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		amountView = (TextView) view.findViewById(R.id.tv_voucher_item_amount);
		nameView = (TextView) view.findViewById(R.id.tv_voucher_item_name);
		remarkView = (TextView) view.findViewById(R.id.tv_voucher_item_remark);
		validityView = (TextView) view.findViewById(R.id.tv_voucher_item_validity);
		codeView = (TextView) view.findViewById(R.id.tv_voucher_item_code);
		// An ImageView whose background resource VoucherAdapter swaps according to the voucher's
		// active code.
		backgroundView = (ImageView) view.findViewById(R.id.v_voucher_item_background);
		statusView = (TextView) view.findViewById(R.id.tv_voucher_item_status);
		layout = (LinearLayout) view.findViewById(R.id.ll_vouchers_item_bg);
	}

}
