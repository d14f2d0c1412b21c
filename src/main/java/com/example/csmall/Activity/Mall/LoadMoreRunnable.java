/*
 * Runs after the pull-up delay. It adds one to the fragment's currentPage and fetches that page,
 * so page 0 becomes 1 and requests "/1".
 */
package com.example.csmall.Activity.Mall;

class LoadMoreRunnable implements Runnable {

	final MallRefreshListener refreshListener;

	LoadMoreRunnable(MallRefreshListener mallrefreshlistener) {
		super();
		refreshListener = mallrefreshlistener;
	}

	public void run() {
		refreshListener.fragment.currentPage = refreshListener.fragment.currentPage + 1;
		refreshListener.fragment.loadProducts();
	}
}
