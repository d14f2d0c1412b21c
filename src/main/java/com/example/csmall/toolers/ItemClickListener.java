package com.example.csmall.toolers;

import android.view.View;

/**
 * Told which image of a NetworkImageIndicatorView was tapped.
 */
public interface ItemClickListener {
	public void onItemClick(View view, int position);
}
