package com.example.csmall.toolers.XListView;

/**
 * Told when the user pulls an XListView down (refresh) or up at its end (load more).
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
