/*
 * Handles a tap on the final guide page: it records that the first run is over, then enters the
 * main screen.
 */
package com.example.csmall.Activity.Splash;

import android.view.View;

import com.example.csmall.business.FirstRunPrefs;

class GuideFinishListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideFinishListener(GuideActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        FirstRunPrefs.markNotFirstIn();
        activity.enterMain();
    }
}
