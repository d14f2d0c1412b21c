/*
 * Switches the input bar's background between the selected and the plain border drawable as the
 * text field gains or loses focus.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.R;

class InputFocusListener implements View.OnFocusChangeListener {
    final LiveChatFragment fragment;
    InputFocusListener(LiveChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.inputBar.setBackgroundResource(R.drawable.edittext_selected_border);
        } else {
            fragment.inputBar.setBackgroundResource(R.drawable.edittext_border);
        }
    }
}
