/*
 * Updates the registration send-code button on the main thread for each message, whatever its what
 * value. At zero or below, it cancels the timer task and restores the button's text and
 * clickability.
 */
package com.example.csmall.Activity.Login;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {
    final RegisterActivity owner;

    RegisterCountdownHandler(RegisterActivity registerActivity) {
        owner = registerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.sendCodeButton.setText(owner.countdown + "秒后重新获取");
        if (owner.countdown <= 0) {
            if (owner.countdownTask != null)
                owner.countdownTask.cancel();
            owner.sendCodeButton.setText("获取验证码");
            owner.sendCodeButton.setClickable(true);
        }
    }
}
