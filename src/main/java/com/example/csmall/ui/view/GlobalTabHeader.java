/*
 * Tab header that, on each setTitles call, installs a new checked-change listener bound to this
 * header, then clears the check and calls check(0).
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class GlobalTabHeader extends TabHeader {

	protected Context context;
	public GlobalTabHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void setTitles(List<String> titles)
	{
		super.setTitles(titles);
		setOnCheckedChangeListener(new TabCheckedListener(this));
		clearCheck();
		check(0);
	}

}
