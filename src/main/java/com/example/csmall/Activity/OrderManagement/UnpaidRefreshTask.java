/*
 * Delayed pull-to-refresh for the unpaid list: it resets pageIndex so the reply replaces the
 * adapter, requests page 1, then stops the indicators.
 */
package com.example.csmall.Activity.OrderManagement;

class UnpaidRefreshTask implements Runnable {
    final UnpaidOrderFragment fragment;

    UnpaidRefreshTask(UnpaidOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageIndex = 1;// 重置分页索引（回到第一页）
        fragment.loadPage("1");// 重新加载第一页数据

        fragment.stopRefreshing(); // 停止刷新动画
    }
}
