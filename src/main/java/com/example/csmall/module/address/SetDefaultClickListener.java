/*
 * Tap handler on a row's default marker. It sends the set-default request with a listener held
 * only through a WeakReference.
 */
package com.example.csmall.module.address;

import android.view.View;

import com.example.csmall.business.request.AddressDataHelper;
import com.example.csmall.component.ForegroundListener;

import java.lang.ref.WeakReference;

// 设置默认按钮点击监听器
class SetDefaultClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final int position;

    SetDefaultClickListener(AddressAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Tapping the row that is already the default sends nothing.
        if (position != adapter.activity.editIndex) {

            adapter.activity.loadingView.showLoading();
            // Recorded before the request so the result can mark the right row as default.
            adapter.activity.selectedIndex = position;
            // 设置默认操作
            AddressDataHelper.setDefaultAddress(position, new WeakReference<ForegroundListener>(adapter.activity.deleteListener));
        }
    }
}
