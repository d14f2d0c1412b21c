/*
 * Worker-thread job that loads the current user's avatar synchronously and blurs it into the
 * fragment's drawable. It then messages the fragment's handler to show it; any exception skips the
 * display.
 */
package com.example.csmall.Activity.Mall;

import com.example.csmall.Util.FastBlur;

class AvatarLoadTask implements Runnable{
    final UserCenterFragment fragment;
    AvatarLoadTask(UserCenterFragment f) {
        fragment = f;
    }
    @Override
    public void run() {
        try {
            fragment.avatarBitmap = fragment.imageLoader.loadImageSync(fragment.currentUser.getAvatar());
            fragment.avatarDrawable = FastBlur.blur(fragment.avatarBitmap);
            fragment.avatarHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            // load failures are ignored
        }
    }
}
