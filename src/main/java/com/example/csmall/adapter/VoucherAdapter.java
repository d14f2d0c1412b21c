/*
 * Lists vouchers using item_voucher rows, whose views VoucherViewHolder finds once and keeps as
 * the view tag. getView picks the background and text colours from the voucher's active code, then
 * fills in the name, amount, remark, validity range and number.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.model.VoucherModel;

import java.util.List;

public class VoucherAdapter extends BaseAdapter {
	private Activity activity = null;
	private List<VoucherModel.data> vouchers = null;

	public VoucherAdapter(Activity activity, List<VoucherModel.data> vouchers) {
		this.activity = activity;
		this.vouchers = vouchers;
	}

	public VoucherModel.data getVoucher(int i) {
		return vouchers.get(i);
	}

	@Override
	public int getCount() {
		return vouchers.size();
	}

	@Override
	public Object getItem(int i) {
		return getVoucher(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		VoucherViewHolder proy = null;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.item_voucher, null);
			proy = new VoucherViewHolder(this, view);
			view.setTag(proy);
		} else {
			proy = (VoucherViewHolder) view.getTag();
		}
		VoucherModel.data voucher = getVoucher(i);

		// Only the codes "2", "1" and "3" set colours and a background. Any other value changes
		// neither, so a recycled row keeps its previous styling.
		if (voucher.active.equals("2")) {
			proy.backgroundView.setBackgroundResource(R.drawable.e_vouchers_bg);
			proy.codeView.setTextColor(activity.getResources().getColor(R.color.bg_light));
			proy.amountView.setTextColor(activity.getResources().getColor(R.color.bg_light));
			proy.statusView.setTextColor(activity.getResources().getColor(R.color.bg_light));
		} else if (voucher.active.equals("1")) {
			proy.codeView.setTextColor(activity.getResources().getColor(R.color.fontBlue));
			proy.amountView.setTextColor(activity.getResources().getColor(R.color.fontBlue));
			proy.statusView.setTextColor(activity.getResources().getColor(R.color.fontBlue));
			proy.backgroundView.setBackgroundResource(R.drawable.vouchers_bg);
		} else if (voucher.active.equals("3")) {
			proy.codeView.setTextColor(activity.getResources().getColor(R.color.bg_pink));
			proy.amountView.setTextColor(activity.getResources().getColor(R.color.bg_pink));
			proy.statusView.setTextColor(activity.getResources().getColor(R.color.bg_pink));
			proy.backgroundView.setBackgroundResource(R.drawable.expired_vouchers_bg);
		}
		proy.nameView.setText(voucher.name);
		// The denomination is parsed as a double and truncated, so "50.00" shows as 50 and "9.99"
		// as 9. Text that is not a number throws NumberFormatException.
		double amount = Double.valueOf(voucher.denomination);
		proy.amountView.setText((int) amount + "代金券");
		proy.remarkView.setText(voucher.remark);
		// If either time is empty, the voucher shows as unlimited; otherwise both times are
		// formatted with DateUtils.formatUnixDate.
		if (voucher.startTime.isEmpty() || voucher.endTime.isEmpty()) {
			proy.validityView.setText("无限期");
		} else {
			proy.validityView.setText(DateUtils.formatUnixDate(voucher.startTime) + " -- " + DateUtils.formatUnixDate(voucher.endTime));
		}
		// The number label shows the voucher's shopId.
		proy.codeView.setText("编号：" + voucher.shopId);

		return view;
	}

}
