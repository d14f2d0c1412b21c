/*
 * Opens AddressEditActivity for the tapped row, passing that row's AddressInfo.
 */
package com.example.csmall.module.address;

import android.content.Intent;
import android.view.View;

// 编辑按钮点击监听器
class EditAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    EditAddressClickListener(AddressAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.activity, AddressEditActivity.class);
        // The stored index counts from one, so position 0 becomes index 1. It is written into the
        // list item itself before the item goes into the intent.
        adapter.activity.addressList.get(position).index = position + 1;

        intent.putExtra("BUNDLE_KEY_ADDRESS", adapter.activity.addressList.get(position));
        // Started with startActivity, so no result comes back to this screen.
        adapter.activity.startActivity(intent);
    }
}
