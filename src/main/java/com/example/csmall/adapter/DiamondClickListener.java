/*
 * Opens DiamondActivity for a tapped diamond row, passing the product id that DiamondListAdapter
 * stored as the view's tag.
 */
package com.example.csmall.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.csmall.module.mall.DiamondActivity;

class DiamondClickListener implements View.OnClickListener {
	final DiamondListAdapter adapter;

	DiamondClickListener(DiamondListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a String, as the cast throws otherwise.
		String id = (String) v.getTag();
		Log.d(DiamondListAdapter.TAG, "id = " + id);
		Intent intent = new Intent(adapter.activity, DiamondActivity.class);
		intent.putExtra("BUNDLE_KEY_PARAM", id);
		adapter.activity.startActivity(intent);
	}
}
