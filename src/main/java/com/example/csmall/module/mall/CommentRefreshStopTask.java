/*
 * Runnable posted by CommentRefreshListener that ends the comment list's pull-down refresh
 * animation when it runs.
 */
package com.example.csmall.module.mall;

class CommentRefreshStopTask implements Runnable {
	final CommentRefreshListener listener;

	CommentRefreshStopTask(CommentRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.commentListView.onRefreshComplete();
	}
}
