/*
 * Starts deleting the tapped row's address from the management list.
 */
package com.example.csmall.module.address;

import android.view.View;

import com.example.csmall.business.request.AddressDataHelper;

import java.lang.ref.WeakReference;

// 删除按钮点击监听器
class DeleteAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    DeleteAddressClickListener(AddressAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Stored before the request so that the delete result can be applied to the right row.
        adapter.activity.deleteIndex = position;

        adapter.activity.loadingView.showLoading();
        // The listener is passed only through a WeakReference, so it can be collected unless
        // something else holds it strongly.
        AddressDataHelper.delete(position,
                new WeakReference<>(adapter.activity.itemClickListener));
    }
}
