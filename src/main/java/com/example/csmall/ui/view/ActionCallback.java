/*
 * A single no-argument callback; onAction takes no data and returns nothing.
 */
package com.example.csmall.ui.view;

public interface ActionCallback {
	void onAction();
}
