/*
 * Extends the pull-to-refresh list with a gesture detector and a scroll listener, both built with
 * this view, and stores an action callback that callers install through setUpListener.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CommentListView extends PullToRefreshListView {

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new CommentGestureListener(this));
		setOnScrollListener(new CommentScrollListener(this));
	}
	
	GestureDetector gestureDetector;
	
	public void setUpListener(ActionCallback callback) {
		listener = callback;
	}

	ActionCallback listener;
}
