/*
 * Detects a fast run of repeated clicks and fires the callback once the run is long enough.
 */
package com.example.csmall.hide;

/**
 * 重复点击快速激活功能的检测
 */
public class MultiClickDetector {
    private final ClickTriggerListener callback;
    private int clickCount;
    private long lastClickTime;
    private int threshold = 5;

    public MultiClickDetector(ClickTriggerListener callback) {
        this.callback = callback;
    }

    public void registerClick() {
        long now = System.currentTimeMillis();
        // The first click after a gap only resets the count. With threshold 5 it takes six clicks,
        // each under 1000 ms apart, to fire, and any slower click restarts the run.
        if ((now - this.lastClickTime) < 1000) {
            this.clickCount++;
            if (this.clickCount >= threshold) {
                if (callback != null) {
                    this.callback.onTriggered();
                }
                this.clickCount = 0;
            }
        } else {
            this.clickCount = 0;
        }
        this.lastClickTime = now;
    }
}
