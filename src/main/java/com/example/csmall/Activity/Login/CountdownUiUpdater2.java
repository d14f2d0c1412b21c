/*
 * Runs on the UI thread after each tick. It shows the remaining seconds on the send-code button,
 * and once the count reaches zero or below, it stops the timers and restores a clickable button.
 */
package com.example.csmall.Activity.Login;

// 在UI线程中更新倒计时按钮的文本和状态
class CountdownUiUpdater2 implements Runnable {
    final CountdownTask task;

    CountdownUiUpdater2(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.sendCodeButton.setText(task.activity.countdown + "秒后重新获取");
        if (task.activity.countdown <= 0) {
            task.activity.cancelTimers();
            task.activity.sendCodeButton.setText("获取验证码");
            task.activity.sendCodeButton.setClickable(true);
        }
    }
}
