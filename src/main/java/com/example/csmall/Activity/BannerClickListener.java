/*
 * Receives page-selection events from a banner view for SurpriseActivity and does nothing with
 * them; the position is ignored.
 */
package com.example.csmall.Activity;

import com.example.csmall.ui.view.OnPageSelectedListener;

class BannerClickListener implements OnPageSelectedListener {
	final SurpriseActivity activity;

	BannerClickListener(SurpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
	}
}
