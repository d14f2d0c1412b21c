/*
 * Adds every adapter item as a direct child of a linear layout, so all rows exist at once, with no
 * scrolling or view recycling.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.csmall.AppLog;

public class DisplayAllListView extends LinearLayout {

	private BaseAdapter adapter;
	public DisplayAllListView(Context context) {
		super(context);
	}

	public DisplayAllListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Rebuilds all children on each call and passes null as the convert view, so the adapter
	 * creates fresh views. setAdapter must run first.
	 */
	public void populateViews() {
		this.removeAllViews();
		for (int i=0; i< adapter.getCount(); i++) {
			View view = adapter.getView(i, null, this);
			this.addView(view, i);
			AppLog.info("tyrael", "addView:"+view+"  "+i);
		}
	}
	
	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		populateViews();
	}

	private ItemClickListener itemClickListener;
	
	public void setOnItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}
}
