package com.example.csmall.toolers;

import android.support.v4.view.ViewPager;

/**
 * Highlights the dot of the page a NetworkImageIndicatorView turns to.
 */
class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
	final NetworkImageIndicatorView view;

	IndicatorPageListener(NetworkImageIndicatorView view) {
		this.view = view;
	}

	@Override
	public void onPageSelected(int position) {
		view.showDot(position);
	}
}
