/*
 * Timer task that, on each tick, decrements the register screen's countdown on the timer thread
 * and hands the button redraw to the UI thread.
 */
package com.example.csmall.Activity.Login;

import java.util.TimerTask;

/**
 * 计时器任务：每秒更新倒计时
 */
class CountdownTask extends TimerTask {
    final RegisterActivity activity;

    CountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 更新倒计时变量
        activity.countdown--;

        // 必须在UI线程更新界面
        activity.runOnUiThread(new CountdownUiUpdater2(this));
    }
}
