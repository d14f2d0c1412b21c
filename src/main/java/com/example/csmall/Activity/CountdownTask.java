/*
 * Timer tick that hands the countdown update to the activity's UI thread, because the Timer runs
 * its tasks on its own background thread.
 */
package com.example.csmall.Activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CrowdFundRefreshCallback owner;

    CountdownTask(CrowdFundRefreshCallback crowdFundRefreshCallback) {
        this.owner = crowdFundRefreshCallback;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new CountdownUiUpdater(this));
    }
}
