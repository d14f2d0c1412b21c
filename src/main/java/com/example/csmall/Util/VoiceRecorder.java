/*
 * Single shared controller for recording MP3 voice clips and playing them back. startRecording,
 * after a debounce check, stops any current recording or playback, starts a one-second
 * RecordTimerTask on a fresh Timer and begins writing to the given file. That task and
 * stopRecording share the package-visible elapsedSeconds, tickTimer and tickTask fields.
 * stopRecording returns the clip length in seconds, or -1011 after deleting an empty file.
 * playVoice stops playback and recording before opening a new MediaPlayer, and stopPlaying
 * releases it.
 */
package com.example.csmall.Util;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;
import com.example.csmall.business.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description : 录音工具类
 */

public class VoiceRecorder {
    private static VoiceRecorder instance;
    int elapsedSeconds = 0;
    Timer tickTimer = new Timer();
    TimerTask tickTask;
    private MP3Recorder mp3Recorder = new MP3Recorder(
            new File(PathUtil.getChatDir(), "test.mp3"));
    private File recordFile; // 录音文件
    private MediaPlayer player = null; // 播放器
    public boolean recording; // 是否正在录音
    public boolean playing;  // 标识是否正在播放
    private long recordStartMillis; // 录制开始时间

    /**
     * Static and kept across calls: holds the value debounceTime last returned, which
     * startRecording passes back in and which makes it do nothing when the result is -1.
     */
    private static long lastToken = -1;

    private VoiceRecorder() {

    }

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startRecording replaces tickTimer
     * with a new Timer after calling this.
     */
    private void cancelTimers() {
        if (tickTask != null) {
            tickTask.cancel();
        }

        if (tickTimer != null) {
            tickTimer.cancel();
        }
    }

    // 开始录音
    public void startRecording(File recordFile) {
        long token = ActivityNavigator.debounceTime(lastToken);
        if (token == -1) {
            return;
        }
        lastToken = token;

        // Read by stopRecording only when no timer tick has been counted yet.
        recordStartMillis = new Date().getTime();
        try {
            if (recording) {
                mp3Recorder.stop();
            }

            if (player != null) {
                player.stop();
            }

            elapsedSeconds = 0;
            cancelTimers();
            tickTimer = new Timer();
            tickTask = new RecordTimerTask(VoiceRecorder.this);
            TimerTask captureTask = tickTask;
            Timer laggedTimer = tickTimer;
            // The first tick runs at once and then every 1000 ms, so elapsedSeconds is already 1
            // just after start and reaches 30, the limit in RecordTimerTask, about 29 seconds in.
            laggedTimer.schedule(captureTask, 0, 1000);

            this.recordFile = recordFile;
            mp3Recorder.setRecordFile(this.recordFile);
            mp3Recorder.start();
            recording = true;
        } catch (IOException e) {
            recording = false;
            cancelTimers();
            Log.d("VoiceUtil", "EXCEPTION = " + e.getMessage());
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            cancelTimers();
            Log.d("VoiceUtil", "UnsatisfiedLinkError = " + e.getMessage());
            ToastUtils.showToast("录音出错!");
        }

    }

    // 播放录音
    public void playVoice(String voicePath, MediaPlayer.OnCompletionListener playCompleteListener) {
        if (!TextUtils.isEmpty(voicePath)) {
            if (playing) {
                stopPlaying();
            }

            if (recording) {
                stopRecording();
            }
            try {
                player = new MediaPlayer();
                Log.d("VoiceUtil", "voicePath = " + voicePath);
                playing = true;
                player.setDataSource(voicePath);

                player.setOnCompletionListener(playCompleteListener);
                player.prepare();
                player.start();
            } catch (IOException e) {
                playing = false;
                player.release();
                player = null;
                Log.e("VoiceUtil", "prepare() failed" + e.getMessage());
            }
        }
    }

    //删除录音
    public void deleteRecording() {
        // 如果正在录音，先停止
        stopRecording();

        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
    }

    // 获得录音文件
    public File getRecordFile() {
        return recordFile;
    }

    // 停止录音，返回录音秒数；录音文件为空时删除文件并返回 -1011
    public int stopRecording() {
        cancelTimers();
        mp3Recorder.stop();
        // A file that is empty after stopping is deleted and reported as -1011 instead of a
        // duration.
        if (recordFile != null && recordFile.exists() && recordFile.isFile()) {
            if (recordFile.length() == 0) {
                recordFile.delete();
                return -1011;
            }
        }

        // elapsedSeconds counts timer ticks, and the wall-clock fallback below is used only while
        // it is still 0; for example, 4500 ms since start gives (int) 4500 / 1000 = 4.
        if (elapsedSeconds != 0) {
            return elapsedSeconds;
        }

        // 时长以毫秒计，换算成秒
        elapsedSeconds = (int) (new Date().getTime() - recordStartMillis) / 1000;
        return elapsedSeconds;
    }

    //　停止播放
    public void stopPlaying() {

        boolean wasPlaying = false;

        if (player != null) {
            // 更新播放器标志
            playing = false;
            try {
                // isPlaying throws IllegalStateException when the player is in an invalid state;
                // the reference is then cleared and the stop and release block below is skipped.
                wasPlaying = player.isPlaying();
            } catch (IllegalStateException e) {
                player = null;
            }

            if (player != null) {
                if (wasPlaying) {
                    player.stop();
                }
                player.release();
                player = null;
            }
        }
    }
    // 清空计时与录音状态
    public void reset() {
        // Clears the timers, count and recording flag only; mp3Recorder and the record file are
        // left as they are.
        cancelTimers();
        elapsedSeconds = 0;
        recording = false;
    }

}
