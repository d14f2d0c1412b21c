/*
 * Each timer tick lowers the find-password countdown by one and posts a message with what 1, the
 * only code CountdownHandler acts on.
 */
package com.example.csmall.Activity.Login;

import android.os.Message;

import java.util.TimerTask;

class FindPasswordCountdownTask extends TimerTask {
    final FindPasswordActivity owner;

    FindPasswordCountdownTask(FindPasswordActivity findPasswordActivity) {
        owner = findPasswordActivity;
    }

    @Override
    public void run() {
        owner.countdown -= 1;
        Message message = new Message();
        message.what = 1;
        owner.handler.sendMessage(message);
    }
}
