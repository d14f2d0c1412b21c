/*
 * Pull-to-refresh list whose four constructors pass straight to the library list and whose
 * pull-start check returns the library's own answer unchanged.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HomeRefreshListView extends PullToRefreshListView {

	public HomeRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HomeRefreshListView(Context context) {
		super(context);
	}
	
	public HomeRefreshListView(Context context, Mode mode) {
		super(context, mode);
	}

	public HomeRefreshListView(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * Returns exactly the library's decision, so pulling starts under the same conditions as the
	 * base list.
	 */
	@Override
	public boolean isReadyForPullStart() {
		return super.isReadyForPullStart();
	}
}
