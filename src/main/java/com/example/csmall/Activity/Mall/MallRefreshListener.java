/*
 * Receives both pull directions from the mall list and delays the work by 2000 ms on the
 * fragment's handler. Pull-down posts RefreshRunnable2. Pull-up posts LoadMoreRunnable when
 * connected, and otherwise posts RefreshRunnable and shows an offline toast.
 */
package com.example.csmall.Activity.Mall;

import com.example.csmall.component.net.NetworkUtil;
import com.example.csmall.Util.ToastUtils;

class MallRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

	final MallFragment fragment;

	MallRefreshListener(MallFragment mallfragment) {
		super();
		fragment = mallfragment;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		// 下拉刷新
		fragment.handler.postDelayed(new RefreshRunnable2(this), 2000L);
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		// 上拉加载更多
		if (NetworkUtil.isConnected()) {
			// 加载产品数据
			fragment.handler.postDelayed(new LoadMoreRunnable(this), 2000L);
		} else {
			// The toast appears at once, while the posted runnable runs two seconds later.
			fragment.handler.postDelayed(new RefreshRunnable(this), 2000L);
			ToastUtils.showToast("无网络连接，请稍后再试...");
		}
	}
}
