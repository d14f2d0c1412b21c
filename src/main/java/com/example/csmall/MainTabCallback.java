package com.example.csmall;

import android.content.Intent;

import com.example.csmall.hide.ClickTriggerListener;
import com.example.csmall.hide.HiddenActivity;

/**
 * Fired after six quick taps on the third tab: opens the hidden test screen.
 */
class MainTabCallback implements ClickTriggerListener {
    final MainActivity activity;

    MainTabCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        activity.startActivity(new Intent(activity, HiddenActivity.class));
    }
}
