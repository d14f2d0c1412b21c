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
        // The label is the count followed by reget_code, so a count of 42 shows "42" and then that
        // text.
        TextView localTextView = owner.owner.sendCodeView;
        StringBuilder localStringBuilder = new StringBuilder()
                .append(owner.owner.countdown);
        String str = owner.owner.getResources().getString(
                R.string.reget_code);
        localTextView.setText(localStringBuilder.append(str).toString());
        // At zero or below, the timers stop and the label set just above is replaced by get_code.
        // The view becomes clickable again.
        if (owner.owner.countdown <= 0) {
            owner.owner.cancelTimers();
            TextView localTextView1 = owner.owner.sendCodeView;
            String str1 = owner.owner.getResources().getString(
                    R.string.get_code);
            localTextView1.setText(str1);
            owner.owner.sendCodeView.setClickable(true);
        }
    }
}
