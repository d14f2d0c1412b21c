/*
 * Tab header that keeps indicator settings (text colour, background drawable, text size) with
 * defaults. On each setTitles call it installs a checked listener bound to this header, then
 * clears the check and calls check(0).
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.csmall.R;

import java.util.List;

public class LiveTabHeader extends TabHeader {
	
	public LiveTabHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	
	protected Context context;
	String textColor = "#c62026";
	int backgroundId = R.drawable.live_tab_arrow;
	int textSize = 18;

	
	/**
	 * Both setters only store values here.
	 */
	public void setIndicatorStyle(String textColor, int background) {
		this.textColor = textColor;
		this.backgroundId = background;
	}

	public void setTextSize(int size) {
		textSize = size;
	}
	
	@Override
	public void setTitles(List<String> titles)
	{
		super.setTitles(titles);
		setOnCheckedChangeListener(new LiveTabCheckListener(this));
		clearCheck();
		check(0);
	}
}
