/*
 * Delayed pull-down action for UndeliveredOrderFragment: it resets pageIndex to 1 so the reply
 * rebuilds the list, reloads page 1, then stops the indicators.
 */
package com.example.csmall.Activity.OrderManagement;

class RefreshTask implements Runnable {

    final UndeliveredOrderFragment outerFragment;

    RefreshTask(UndeliveredOrderFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void run() {
        outerFragment.pageIndex = 1;
        outerFragment.loadPage("1");
        outerFragment.refreshComplete();
    }

}
