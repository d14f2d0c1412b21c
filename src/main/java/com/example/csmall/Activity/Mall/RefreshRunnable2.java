/*
 * Delayed pull-down work. When online, it resets currentPage to 0 and refetches the top and middle
 * data; when offline, it ends the refresh indicator and asks the user to connect.
 */
package com.example.csmall.Activity.Mall;

import com.example.csmall.component.net.NetworkUtil;
import com.example.csmall.Util.ToastUtils;

class RefreshRunnable2 implements Runnable {
	final MallRefreshListener refreshListener;

	RefreshRunnable2(MallRefreshListener mallrefreshlistener) {
		super();
		refreshListener = mallrefreshlistener;
	}

	public void run() {
		// Connectivity is checked again here, two seconds after the pull, not when the pull
		// happened.
		if (NetworkUtil.isConnected()) {
			// 表明已经连接网络
			refreshListener.fragment.currentPage = 0;
			refreshListener.fragment.loadTopData();
			// 获取中部数据
			refreshListener.fragment.loadMiddleData();
		} else {
			if (refreshListener.fragment.refreshListView != null) {
				refreshListener.fragment.refreshListView.onRefreshComplete();
			}
			ToastUtils.showToast("请连接网络");
		}

	}
}
