/*
 * Shows shipping addresses in a list widget, one row per AddressInfo with the consignee, the phone
 * and a combined area-and-address line. Callers pass the data in through setAddresses. Each row
 * keeps its found views in an AddressViewHolder stored as the row tag, so recycled rows skip the
 * lookups.
 */
package com.example.csmall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.model.address.AddressListModel.AddressInfo;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
	List<AddressInfo> addresses;
	
	/**
	 * Replaces the list reference and makes attached views re-query the count and rows. Passing
	 * null makes the list show no rows.
	 */
	public void setAddresses(List<AddressInfo> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position; 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		if (convertView == null) {
			holder = new AddressViewHolder(this);
			convertView = LayoutInflater.from(MyApplication.getInstance()).inflate(
					R.layout.address_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.consignee);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		holder.nameView.setText(addresses.get(position).consignee);
		holder.phoneView.setText(addresses.get(position).mobile);
		// Area and address are joined with no separator, so area "A" and address "B" show as "AB".
		holder.addressView.setText(addresses.get(position).area+addresses.get(position).address);

		return convertView;
		
	}
	
}
