/*
 * An image banner that holds the state its helper classes share: the urls or local image ids, the
 * current index, the indicator dots, the touch points and the press time. The adapter, page-change
 * listener, touch listener, auto-scroll task and handler all read and write these fields.
 * setUriList supplies the urls, and start() installs the adapter and the page listener and arms
 * the timer. Attaching to a window re-arms the timer and detaching cancels it.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.csmall.component.image.ImageDisplay;

import java.util.List;

/**
 * Image banner that moves to the next page every few seconds and reports a tap on a page. The dots
 * (may be null) are highlighted with selectedIndicatorRes as the pages change.
 */
public class BannerView extends ViewPager {

	/** Time between two automatic page moves, in milliseconds. */
	private static final long SCROLL_INTERVAL = 4000;

	final Context context;
	List<String> imageUrls;
	int[] localImages;
	boolean useLocalImages;
	/**
	 * Index that BannerHandler moves the pager to on each message.
	 */
	int currentIndex;
	/**
	 * May be null when the banner has no dots.
	 */
	final List<View> indicators;
	final int selectedIndicatorRes;
	final int unselectedIndicatorRes;
	final OnPageSelectedListener itemClickListener;
	final View.OnTouchListener touchListener = new BannerTouchListener(this);
	final ImageDisplay imageLoader;
	final AutoScrollTask autoScrollTask = new AutoScrollTask(this);
	final PointF currentPoint = new PointF();
	final PointF lastPoint = new PointF();
	long pressTime;

	final Handler handler = new BannerHandler(this);

	public BannerView(Context context, List<View> dots, int selectedRes, int unselectedRes,
			OnPageSelectedListener clickListener) {
		super(context);
		this.context = context;
		this.indicators = dots;
		this.selectedIndicatorRes = selectedRes;
		this.unselectedIndicatorRes = unselectedRes;
		this.itemClickListener = clickListener;
		this.imageLoader = new ImageDisplay(context);
	}

	public void setUriList(List<String> uris) {
		this.imageUrls = uris;
	}

	public void start() {
		setAdapter(new BannerPagerAdapter(this));
		setOnPageChangeListener(new BannerPageChangeListener(this));
		resumeAutoScroll();
	}

	/**
	 * Removing before posting leaves exactly one pending autoScrollTask, so each call restarts the
	 * 4000 ms countdown instead of stacking moves.
	 */
	final void resumeAutoScroll() {
		handler.removeCallbacks(autoScrollTask);
		handler.postDelayed(autoScrollTask, SCROLL_INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The adapter is null until start(), so a banner attached before start() stays idle.
		if (getAdapter() != null) {
			resumeAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears the task and any queued handler messages so nothing moves the pager once it is
		// off screen.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
}
