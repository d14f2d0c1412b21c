package com.example.csmall.ui.view;

import android.view.View;

/**
 * Receives the clicked item's view and position; position -1 means the item was deselected.
 */
public interface ItemClickCallback {
	public void onItemClick(View view, int position);
}
