package com.example.csmall.ui.view;

import android.view.View;

/**
 * Told which row of a DisplayAllListView was tapped.
 */
public interface ItemClickListener {
	public void onItemClick(View view, int position);
}
