/*
 * Delayed pull-up action for UndeliveredOrderFragment: it requests the page named by pageIndex,
 * then stops the list's refresh indicators.
 */
package com.example.csmall.Activity.OrderManagement;

class LoadMoreTask implements Runnable {


    final UndeliveredOrderFragment outerFragment;

    LoadMoreTask(UndeliveredOrderFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void run() {
        outerFragment.loadPage(String.valueOf(outerFragment.pageIndex));
        outerFragment.refreshComplete();
    }

}
