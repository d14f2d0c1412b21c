/*
 * Pull-to-refresh grid whose four constructors pass straight to the library grid and whose
 * pull-start check returns the library's own answer.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class GlobalGridView extends PullToRefreshGridView {

	public GlobalGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GlobalGridView(Context context) {
		super(context);
	}
	
	public GlobalGridView(Context context, Mode mode) {
		super(context, mode);
	}

	public GlobalGridView(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * Returns exactly what the library decides, so pull-start behaviour stays unchanged.
	 */
	@Override
	public boolean isReadyForPullStart() {
		return super.isReadyForPullStart();
	}
}
