/*
 * Common base for activities. It logs creation and new intents, and keeps a public resumed flag.
 * It registers itself with ForegroundManager while resumed, and forwards pause, resume and stop to
 * the StatService and MobileAppTracker lifecycle hooks.
 */
package com.example.csmall.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.csmall.AppLog;
import com.example.csmall.component.ForegroundManager;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.tencent.stat.StatService;

@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity {

    public boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.debug("BaseActivity", "onCreate:" + this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        AppLog.debug("BaseActivity", "onNewIntent:" + this);
        super.onNewIntent(intent);
    }


    @Override
    protected void onPause() {
        // The foreground registration is cleared before resumed goes false and set only after
        // resumed goes true, so it is held only inside the resumed window.
        ForegroundManager.clearForegroundActivity(this);
        super.onPause();
        resumed = false;
        StatService.onPause(this);
        MobileAppTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobileAppTracker.onResume(this);
        resumed = true;
        ForegroundManager.setForegroundActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only StatService receives the stop event.
        StatService.onStop(this);
    }
}
