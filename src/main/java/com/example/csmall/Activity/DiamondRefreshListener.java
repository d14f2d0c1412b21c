/*
 * Pull-up on the diamond list asks the activity for its next page. Pull-down is ignored, so
 * pulling from the top triggers no request.
 */
package com.example.csmall.Activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

    class DiamondRefreshListener implements OnRefreshListener2<ListView> {
        final DiamondCustomeActivity activity;

        DiamondRefreshListener(DiamondCustomeActivity diamondCustomeActivity) {
            this.activity = diamondCustomeActivity;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            activity.loadNextPage();
        }
    }
