/*
 * Timer tick for the dynamic-login code label: lowers the shared countdown on the timer thread,
 * then hands the label update to the UI thread.
 */
package com.example.csmall.Activity.Login;

import java.util.TimerTask;

class DynamicCountdownTask extends TimerTask {
    final DynamicLoginActivity owner;

    DynamicCountdownTask(DynamicLoginActivity dynamicLoginActivity) {
        owner = dynamicLoginActivity;
    }

    @Override
    public void run() {
        owner.countdown -= 1;
        owner.runOnUiThread(new CountdownUiUpdater(this));
    }
}
