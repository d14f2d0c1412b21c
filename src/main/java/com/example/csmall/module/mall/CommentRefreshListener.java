/*
 * Handles the comment list's two pull gestures. Pulling down asks the hosting activity to refresh
 * and closes the indicator half a second later; pulling up loads the next comment page.
 */
package com.example.csmall.module.mall;

import android.widget.ListView;

import com.example.csmall.AppLog;

/**
 * 评价列表刷新监听器
 */
class CommentRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	final CommentFragment fragment;

	CommentRefreshListener(CommentFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		// 刷新数据到时则停止刷新动画,延时特效
		AppLog.warn("CommentFragment", "onPullDownToRefresh");
		fragment.activity.refresh();
		// The pull-down indicator is stopped by CommentRefreshStopTask after 500 ms, not by the
		// result of any request.
		fragment.commentListView.postDelayed(new CommentRefreshStopTask(this), 500L);
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		// 加载更多数据
		AppLog.warn("CommentFragment", "onPullUpToRefresh");
		fragment.loadComments();
	}
}
