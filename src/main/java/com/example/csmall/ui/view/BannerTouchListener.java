/*
 * Turns touches on a banner page into three effects: pausing auto scroll while pressed, detecting
 * a short tap, and resuming scrolling on release or cancel.
 */
package com.example.csmall.ui.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class BannerTouchListener implements View.OnTouchListener {

	final BannerView banner;

	public BannerTouchListener(BannerView banner) {
		this.banner = banner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The current point is updated for every event before the action switch, so the up branch
		// sees the release coordinates.
		banner.currentPoint.x = event.getX();
		banner.currentPoint.y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			banner.pressTime = System.currentTimeMillis();
			// Passing null clears every pending callback and message on the banner handler, which
			// stops auto scrolling while the finger is down.
			banner.handler.removeCallbacksAndMessages(null);
			banner.lastPoint.x = event.getX();
			banner.lastPoint.y = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			banner.handler.removeCallbacks(banner.autoScrollTask);
			Log.i("d", (banner.currentPoint.x-banner.lastPoint.x) + "----" + (banner.currentPoint.y-banner.lastPoint.y));
			break;
		case MotionEvent.ACTION_UP:
			banner.lastPoint.x = event.getX();
			banner.lastPoint.y = event.getY();
			// A release within 500 ms of the press counts as a tap and reports the current page to
			// the item click listener; a press held for 600 ms does not.
			if ( (System.currentTimeMillis()-banner.pressTime) <= 500 && (banner.lastPoint.x == banner.currentPoint.x) ) {
				banner.itemClickListener.onPageSelected(banner.currentIndex);
			}
			banner.resumeAutoScroll();
			break;
		case MotionEvent.ACTION_CANCEL:
			banner.resumeAutoScroll();
			break;
		default:
			break;
		}
		// Returning true consumes each event, so the page view's own touch handling never runs.
		return true;
	}

}
