/*
 * Wraps a four-column grid, inflated from a layout and added as this view's only child. setData
 * builds the grid's adapter from parallel label and icon lists. A selected index that starts at -1
 * and a click callback are kept as package fields, and clearSelection resets the index and asks
 * the adapter to redraw.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.csmall.R;

import java.util.ArrayList;
import java.util.List;

public class MultiFunctionView extends LinearLayout {

	private NoScrollGridView gridView;
	
	int selectedIndex = -1;
	
	public MultiFunctionView(Context context) {
		super(context);
		// context must be set before initView, which inflates with it.
		this.context = context;
		initView();
	}

	public MultiFunctionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public MultiFunctionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	private BaseAdapter adapter;
	
	 
	Context context;
	private void initView() {
		View view = View.inflate(context, R.layout.multi_function_view, null);
		gridView = (NoScrollGridView)view.findViewById(R.id.filter_grid);
		gridView.setNumColumns(4);
		gridView.setHorizontalSpacing(10);
		gridView.setVerticalSpacing(10);
		this.addView(view);
	}
	
	/**
	 * setData must have run first, since adapter stays null until then.
	 */
	public void clearSelection() {
		selectedIndex = -1;
		adapter.notifyDataSetChanged();
	}
	
	public void setData(List<String> data, ArrayList<Integer> icons) {
		adapter = new IconAdapter(this, data, icons);
		gridView.setAdapter(adapter);
	}
	
	public NoScrollGridView getGridView() {
		return gridView;
	}
	
	ItemClickCallback clickListener;
	
	public void setOnClickListen(ItemClickCallback listener) {
		clickListener = listener;
	}
}
