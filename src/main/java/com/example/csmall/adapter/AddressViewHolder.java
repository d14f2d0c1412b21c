/*
 * Caches the three text views of an address row so recycled rows skip repeated view lookups.
 */
package com.example.csmall.adapter;

import android.widget.TextView;

public class AddressViewHolder {
	final AddressListAdapter adapter;

	public AddressViewHolder(AddressListAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView nameView;
	public TextView phoneView;
	public TextView addressView;
}
