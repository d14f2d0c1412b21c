/*
 * Opens the home item at a fixed position when its image is clicked. The item is read from the
 * adapter's list at click time, so it follows setItems and addItems.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.business.Navigator;

class HomeImageClickListener implements View.OnClickListener {

    final HomeImageAdapter adapter;
    final int position;

    HomeImageClickListener(HomeImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openHomeItem(adapter.activity, adapter.items.get(position));
    }
}
