/*
 * Tapping the text field gives the input bar the selected border and hides the more layout and the
 * extra and emoji panels, leaving only the keyboard area below the field.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;

import com.example.csmall.R;

class InputClickListener implements View.OnClickListener {
    final LiveChatFragment fragment;
    InputClickListener(LiveChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.inputBar.setBackgroundResource(R.drawable.edittext_selected_border);
        fragment.moreLayout.setVisibility(View.GONE);
        fragment.extraPanel.setVisibility(View.GONE);
        fragment.emojiPanel.setVisibility(View.GONE);
    }
}
