package com.example.csmall.ui.view;

/**
 * Told the vertical scroll position of an InsensitiveScrollView, while touched and until it stops.
 */
public interface ScrollChangeListener {
	public void onScroll(int scrollY);
}
