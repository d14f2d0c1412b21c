/*
 * Receives the index, 0 to 3, of a clicked detail tab.
 */
package com.example.csmall.ui.view;

public interface DetailTabSelectListener {

	public void onTabClick(int index);
}
