/*
 * Receives the index of a clicked tab, which is the button's view id.
 */
package com.example.csmall.ui.view;

public interface TabSelectListener {
	void onTabSelected(int index);
}
