/*
 * Runs on the UI thread once per timer tick. It advances the activity's server time by one, passes
 * it to the list adapter and redraws the rows so their countdowns move.
 */
package com.example.csmall.Activity;

class CountdownUiUpdater implements Runnable {
    final CountdownTask task;

    CountdownUiUpdater(CountdownTask countdownTask) {
        this.task = countdownTask;
    }

    @Override
    public void run() {
        task.owner.activity.serverTime  = task.owner.activity.serverTime + 1;
        task.owner.activity.adapter.setServerTime(task.owner.activity.serverTime);
        task.owner.activity.adapter.notifyDataSetChanged();
    }
}
