/*
 * Handles a tap on the more link of a list_6 section: when the adapter's activity is a
 * MainActivity, it switches to tab 0, and otherwise it does nothing.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.MainActivity;

class HomeTabClickListener implements View.OnClickListener {
  final MallDataAdapter adapter;

  HomeTabClickListener(MallDataAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    if (adapter.activity instanceof MainActivity) {
      ((MainActivity) this.adapter.activity).selectTab(0);
    }
  }
}
