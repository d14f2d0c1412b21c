/*
 * Any touch on the message list hides the soft keyboard and the more, extra and emoji panels.
 * Returning false leaves the touch for the list to handle as usual.
 */
package com.example.csmall.module.livecommodity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final LiveChatFragment fragment;
    ChatTouchListener(LiveChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        fragment.moreLayout.setVisibility(View.GONE);
        fragment.extraPanel.setVisibility(View.GONE);
        fragment.emojiPanel.setVisibility(View.GONE);
        return false;
    }
}
