/*
 * Callback that receives the clicked view and its item position.
 */
package com.example.csmall.Util;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int position);
}
