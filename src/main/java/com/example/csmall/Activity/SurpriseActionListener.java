/*
 * Click handler that calls registerCallbacks on SurpriseActivity on every click.
 */
package com.example.csmall.Activity;

import android.view.View;

class SurpriseActionListener implements View.OnClickListener {
	final SurpriseActivity activity;

	SurpriseActionListener(SurpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.registerCallbacks();
	}
}
