/*
 * Callback that takes the index of a selected page.
 */
package com.example.csmall.ui.view;

public interface OnPageSelectedListener {
	public void onPageSelected(int index);
}
