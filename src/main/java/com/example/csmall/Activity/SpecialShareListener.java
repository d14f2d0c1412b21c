/*
 * Click handler that calls share on the activity's shareDialog.
 */
package com.example.csmall.Activity;

import android.view.View;

class SpecialShareListener implements View.OnClickListener {
	final SpecialActivity activity;

	SpecialShareListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.shareDialog.share();
	}
}
