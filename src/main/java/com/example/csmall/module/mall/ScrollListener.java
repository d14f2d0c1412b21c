/*
 * On every scroll, updates the sticky tab header's visibility, whether the scroll view intercepts
 * touches, and the back-to-top button. All three depend on scrollY and the top header's current
 * position.
 */
package com.example.csmall.module.mall;

import com.example.csmall.AppLog;
import com.example.csmall.ui.view.ScrollChangeListener;
import android.view.View;

class ScrollListener implements ScrollChangeListener {
    final BaseCommodityDetailActivity host;

    ScrollListener(BaseCommodityDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onScroll(int scrollY) {
        this.host.tabMoveY = this.host.topTabHeader.getBottom();
        AppLog.debug("CommodityDetailActivity", "onScroll:scrollY:" + scrollY + " mYTabMove:" + this.host.tabMoveY);
        // Show the sticky tab header once the top one has scrolled out of view
        if (scrollY < this.host.tabMoveY) {
            this.host.stickyTabHeader.setVisibility(View.GONE);
        } else {
            this.host.stickyTabHeader.setVisibility(View.VISIBLE);
        }
        // Interception stays on until the scroll comes within the header height plus 20 of the
        // header bottom. For example, with bottom 800 and height 100 it turns off from scrollY
        // 680.
        if (scrollY < this.host.tabMoveY - this.host.topTabHeader.getHeight() - 20) {
            this.host.scrollView.setInterceptTouch(true);
        } else {
            this.host.scrollView.setInterceptTouch(false);
        }
        // The back-to-top button hides only at exactly zero.
        if (scrollY == 0) {
            this.host.backToTopView.setVisibility(View.GONE);
        } else {
            this.host.backToTopView.setVisibility(View.VISIBLE);
        }
    }
}
