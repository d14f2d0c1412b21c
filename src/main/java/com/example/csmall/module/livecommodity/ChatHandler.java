/*
 * Android Handler for the chat fragment, created on the fragment's thread and holding a reference
 * to the fragment.
 */
package com.example.csmall.module.livecommodity;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler{
    final LiveChatFragment fragment;
    ChatHandler(LiveChatFragment fragment){
        super();
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {

    }
}
