/*
 * Scroll view whose touch interception can be switched off, and which lets a gesture detector
 * claim a touch stream before normal scroll handling. Every touch event it handles reports the
 * current scroll offset to an optional listener, and lifting the finger posts a delayed message to
 * a handler built with this view.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.example.csmall.AppLog;

public class InsensitiveScrollView extends ScrollView {

	private boolean interceptTouch = true;
	
	public InsensitiveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
		setFadingEdgeLength(0);
	}
	
	public void setInterceptTouch(boolean value) {
		AppLog.info("InsensitiveScrollView", "interceptTouch:"+value);
		interceptTouch = value;
	}
	
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		AppLog.debug("InsensitiveScrollView", "onInterceptTouchEvent:mInterceptTouch:"+ interceptTouch);
		// With interception off, child views receive the touches, and this view handles only
		// events they leave unconsumed.
		if (!interceptTouch) {
			return false;
		}
		AppLog.debug("InsensitiveScrollView", "onInterceptTouchEvent:ev.getAction()"+ev.getAction());
		// When the detector returns true, this view takes the gesture from its children at once.
		if (gestureDetector.onTouchEvent(ev)) {
			return true;
		} else {
			boolean result = super.onInterceptTouchEvent(ev);
			AppLog.debug("InsensitiveScrollView", "super.onInterceptTouchEvent(ev)"+result);
			return result;
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		AppLog.debug("InsensitiveScrollView", "onTouchEvent:ev.getAction()"+ev.getAction());
		
		if (scrollListener != null) {
			// The offset is read before super.onTouchEvent processes this event, so the listener
			// sees the position before any scroll this event causes.
			scrollY = getScrollY();
			scrollListener.onScroll(scrollY);
		}
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_UP:
				// keep checking the scroll position after the finger lifts
				handler.sendMessageDelayed(handler.obtainMessage(), 100);
				break;
        }
		return super.onTouchEvent(ev);
	}
	
	private GestureDetector gestureDetector;
	
	
	ScrollChangeListener scrollListener;
	
	public void setOnScrollListener(ScrollChangeListener listener) {
		scrollListener = listener;
	}
	
	Handler handler = new ScrollStopHandler(this);
	int scrollY;
}
