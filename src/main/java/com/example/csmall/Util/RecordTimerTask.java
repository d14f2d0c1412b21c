/*
 * Per-second tick for VoiceRecorder, run on its Timer thread: each run adds one to elapsedSeconds,
 * and the run that reaches 30 shows a toast, stops recording and cancels the task and timer.
 */
package com.example.csmall.Util;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask {
    final VoiceRecorder voiceRecorder;

    RecordTimerTask(VoiceRecorder recorder) {
        super();
        voiceRecorder = recorder;
    }

    @Override
    public void run() {
        this.voiceRecorder.elapsedSeconds++;
        if (this.voiceRecorder.elapsedSeconds >= 30) {
            ToastUtils.showToast("最多录30秒！");
            this.voiceRecorder.stopRecording();
            this.voiceRecorder.tickTask.cancel();
            this.voiceRecorder.tickTimer.cancel();

        }
    }
}
