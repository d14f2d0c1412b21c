package com.example.csmall.Activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

    /**
     * Only b does anything: it asks the activity for the next page, and a is empty.
     */
    class DiamondRefreshListener implements p<ListView> {
        final DiamondCustomeActivity activity;

        DiamondRefreshListener(DiamondCustomeActivity diamondCustomeActivity) {
            this.activity = diamondCustomeActivity;
        }

        @Override
        public void a(g<ListView> refreshView) {
        }

        @Override
        public void b(g<ListView> refreshView) {
            activity.loadNextPage();
        }
    }
