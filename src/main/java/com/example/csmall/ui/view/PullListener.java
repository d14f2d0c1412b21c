package com.example.csmall.ui.view;

import android.view.MotionEvent;

/**
 * Asked by DoubleLayoutView whether its upper panel is scrolled to its end (a pull up may then
 * show the lower panel) and whether the lower panel is at its top (a pull down may go back).
 */
public interface PullListener {
	public boolean isScrolledToBottom(MotionEvent event);

	public boolean isAtTop(MotionEvent event);
}
