/*
 * Opens SurpriseInfoActivity for one row, sending the whole current detailItems list and the row's
 * position.
 */
package com.example.csmall.Activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class SurpriseItemClickListener implements View.OnClickListener {

	final SurpriseAdapter adapter;
	final int position;

	SurpriseItemClickListener(SurpriseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				SurpriseInfoActivity.class);
		// The list is cast to Serializable, so detailItems must be serializable at runtime or the
		// cast throws.
		intent.putExtra("infos", (Serializable) adapter.activity.detailItems);
		intent.putExtra("position", position);
		adapter.activity.startActivity(intent);
	}
}
