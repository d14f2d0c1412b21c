/*
 * Swaps the live chat fragment's input buttons on each keystroke: non-empty text shows sendView
 * and hides plusButton, and empty text does the reverse.
 */
package com.example.csmall.module.livecommodity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * While the input holds text the send button replaces the plus button, as showTextInput does.
 */
class TextWatcherAdapter implements TextWatcher {
    final LiveChatFragment fragment;
    TextWatcherAdapter(LiveChatFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty counts both null and zero length as empty, so deleting the last
        // character brings the plus button back.
        if (!TextUtils.isEmpty(s)) {
            fragment.sendView.setVisibility(View.VISIBLE);
            fragment.plusButton.setVisibility(View.GONE);
        } else {
            fragment.plusButton.setVisibility(View.VISIBLE);
            fragment.sendView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
