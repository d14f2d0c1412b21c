/*
 * A two-panel vertical pager. Each child is laid out one full view height below the previous one,
 * and the visible panel is chosen by scrolling the group itself. Touch handling needs the events
 * in order: intercept records the finger's start, then steals a drag only when the PullListener
 * confirms the inner content is at its edge. onTouchEvent then makes the scroll follow the finger
 * and snaps to a panel on release, telling the ContentChangeListener when the panel changes.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-height panels, one above the other. Pulling up at the end of the upper panel shows
 * the lower one; pulling down at the top of the lower panel goes back.
 */
public class DoubleLayoutView extends ViewGroup {

	/**
	 * Reported to the ContentChangeListener; they are separate from the internal page value of 0
	 * or 1.
	 */
	public static final int PAGE_TOP = 11;
	public static final int PAGE_BOTTOM = 12;

	private final int touchSlop;
	private PullListener pullListener;
	private ContentChangeListener contentListener;
	/**
	 * 0 shows the upper panel and 1 the lower one, and the scroll offset is always page * height.
	 */
	private int page;
	private float downY;

	public DoubleLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPullListener(PullListener listener) {
		pullListener = listener;
	}

	public void setOnContentChangeListener(ContentChangeListener listener) {
		contentListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children get the group's exact measured height, so each one fills one screen.
		measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i spans i to i+1 heights; with a height of 1200, child 0 covers 0..1200 and
			// child 1 covers 1200..2400.
			child.layout(0, i * (b - t), r - l, (i + 1) * (b - t));
		}
		// Re-applies the panel's offset after a relayout so a size change keeps the same panel
		// shown.
		scrollTo(0, page * getHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && pullListener != null) {
			float dy = ev.getY() - downY;
			// A drag is stolen only past the touch slop, toward the other panel, and only when the
			// listener says the inner content can't scroll further that way.
			return page == 0 ? dy < -touchSlop && pullListener.isScrolledToBottom(ev)
					: dy > touchSlop && pullListener.isAtTop(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Measured from downY, which only the intercept step records on ACTION_DOWN.
		float dy = ev.getY() - downY;
		int rest = page * getHeight();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The offset follows the finger within 0..height; on page 1 with a height of 1200, a
			// 300 px drag down gives 900.
			scrollTo(0, (int) Math.max(0, Math.min(getHeight(), rest - dy)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A pull over a fifth of the height turns the page; a shorter one springs back.
			if (Math.abs(dy) > getHeight() / 5 && (page == 0) == (dy < 0)) {
				page = 1 - page;
				if (contentListener != null) {
					contentListener.onLoadStateChanged(page == 0 ? PAGE_TOP : PAGE_BOTTOM);
				}
			}
			scrollTo(0, page * getHeight());
			break;
		default:
			break;
		}
		return true;
	}
}
