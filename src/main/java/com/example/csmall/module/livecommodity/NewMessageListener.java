/*
 * ChatManager calls onUpdate when messages change. It refreshes the adapter, and when the row
 * count has changed it jumps to the newest row only if the user was looking at the last row
 * already seen.
 */
package com.example.csmall.module.livecommodity;

import android.util.Log;

import com.example.csmall.component.chat.UpdateListener;

class NewMessageListener implements UpdateListener {
    final LiveChatFragment fragment;
    NewMessageListener(LiveChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onUpdate() {
        Log.d(LiveChatFragment.TAG, "onNew ... ");
        fragment.chatAdapter.refresh();
        int count = fragment.chatAdapter.getCount();
        Log.d(LiveChatFragment.TAG, "count = " + count + "  chatListCount = " + fragment.chatListCount);
        if (count != fragment.chatListCount) {
            int lastVisiblePosition = fragment.chatList.getLastVisiblePosition();
            Log.d(LiveChatFragment.TAG, "lastVisiblePosition = " + lastVisiblePosition);
            Log.d(LiveChatFragment.TAG, "chatListCount = " + fragment.chatListCount);
            // With 10 known rows and row 9 last visible, 9 + 1 == 10, so the list follows new
            // messages; a user scrolled further up is left in place.
            if (lastVisiblePosition + 1 == fragment.chatListCount) {
                fragment.chatList.setSelection(count - 1);
            }
            fragment.chatListCount = count;
        }
    }

}
