/*
 * On any message, handled on the looper it was created with, it sets the fragment's blurred avatar
 * drawable as the background image.
 */
package com.example.csmall.Activity.Mall;

import android.os.Handler;
import android.os.Message;

class AvatarHandler extends Handler {
    final UserCenterFragment fragment;
    AvatarHandler(UserCenterFragment f) {
        fragment = f;
    }
    @Override
    public void handleMessage(Message msg) {
        fragment.backgroundImage.setImageDrawable(fragment.avatarDrawable);
    }
}
