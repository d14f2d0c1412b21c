/*
 * Turns a tap on one option of a filter attribute into a selectFilter call on
 * DiamondCustomeActivity, passing the attribute's key, the tapped view's text, the view and its
 * position.
 */
package com.example.csmall.Activity;

import android.view.View;
import android.widget.TextView;

import com.example.csmall.model.mall.DiamodCustomModel;
import com.example.csmall.ui.view.ItemClickCallback;

class ColorClickListener implements ItemClickCallback {
	final DiamondCustomeActivity activity;
	final DiamodCustomModel.DataAttr attr;

	ColorClickListener(DiamondCustomeActivity activity,
			DiamodCustomModel.DataAttr attr) {
		this.activity = activity;
		this.attr = attr;
	}

	@Override
	public void onItemClick(View view, int position) {
		// The tapped view must be a TextView, or the cast throws; its shown text becomes the
		// filter value.
		String text = ((TextView) view).getText().toString();
		activity.selectFilter(this.attr.key, text, view,
				position);
	}
}
