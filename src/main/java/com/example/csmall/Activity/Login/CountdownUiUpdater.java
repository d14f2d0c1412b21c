/*
 * Refreshes the dynamic-login send-code label on the UI thread after each timer tick, showing the
 * remaining seconds followed by the reget_code text. When the countdown reaches zero or below, it
 * stops the timers through cancelTimers, restores the get_code text and makes the label clickable
 * again.
 */
package com.example.csmall.Activity.Login;

import android.widget.TextView;

import com.example.csmall.R;

class CountdownUiUpdater implements Runnable {
    final DynamicCountdownTask owner;

    CountdownUiUpdater(DynamicCountdownTask dynamicCountdownTask) {
        owner = dynamicCountdownTask;
    }

    @Override
    public void run() {
        TextView sendCodeView = owner.owner.sendCodeView;
        StringBuilder text = new StringBuilder()
                .append(owner.owner.countdown);
        String regetCode = owner.owner.getResources().getString(
                R.string.reget_code);
        sendCodeView.setText(text.append(regetCode).toString());
        if (owner.owner.countdown <= 0) {
            owner.owner.cancelTimers();
            String getCode = owner.owner.getResources().getString(
                    R.string.get_code);
            owner.owner.sendCodeView.setText(getCode);
            owner.owner.sendCodeView.setClickable(true);
        }
    }
}
