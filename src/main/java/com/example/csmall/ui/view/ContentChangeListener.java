package com.example.csmall.ui.view;

/**
 * Told which panel of a DoubleLayoutView is shown: DoubleLayoutView.PAGE_TOP or PAGE_BOTTOM.
 */
public interface ContentChangeListener {
	public void onLoadStateChanged(int pageKey);
}
