/*
 * Handles pull-down on the brand page by asking the attached activity to refresh, then hides the
 * indicator after a fixed 500 ms instead of waiting for the activity.
 */
package com.example.csmall.module.mall;

class BrandRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

	final BrandFragment fragment;

	BrandRefreshListener(BrandFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		// fragment.activity is set in onAttach and cleared in onDetach, so this runs only
		// correctly while the fragment is attached.
		fragment.activity.refresh();
		fragment.refreshView.postDelayed(new BrandRefreshRunnable(this), 500);
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		// do nothing
	}
}
