/*
 * Delivers the splash screen's delayed navigation: MAIN_INIT opens the main screen and GUIDE_INIT
 * opens the guide. Any other message goes straight to the default handling.
 */
package com.example.csmall.Activity.Splash;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    static final int MAIN_INIT = 1000;
    static final int GUIDE_INIT = 1001;

    final SplashActivity activity;
    SplashHandler(SplashActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case MAIN_INIT:
            activity.goToMain();
            break;
        case GUIDE_INIT:
            activity.goToGuide();
            break;
        }
        super.handleMessage(msg);
    }
}
