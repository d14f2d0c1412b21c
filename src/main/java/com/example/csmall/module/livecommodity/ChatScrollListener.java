/*
 * Loads older chat history when the list comes to rest at its top. On SCROLL_STATE_IDLE with
 * position 0 visible, and when the fragment's isLoadingMore is false and hasMore is true, it asks
 * the conversation for up to 20 messages older than the first one shown. It then redraws the
 * adapter and updates hasMore. The fragment's loadingBar is shown for the whole load.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;
import android.widget.AbsListView;

import com.example.csmall.component.chat.Message2;

import java.util.List;

class ChatScrollListener implements AbsListView.OnScrollListener {
    final LiveChatFragment fragment;
    ChatScrollListener(LiveChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 判断滚动到顶部
                if (view.getFirstVisiblePosition() == 0) {
                    // isLoadingMore guards against overlapping loads; it is reset at the end of
                    // this block.
                    if (!fragment.isLoadingMore) {
                        // 仍然可能获取更老数据
                        if (fragment.hasMore) {
                            fragment.loadingBar.setVisibility(View.VISIBLE);
                            List<Message2> messages;
                            try {
                                // 获取更多消息
                                if (fragment.chatType == 1) {
                                    // The id of the adapter's first, oldest message is the anchor,
                                    // and the page size is 20.
                                    messages = fragment.chatSession.loadMoreMessages(fragment.chatAdapter.getMessage(0).getMsgId(),
                                            20);
                                } else {
                                    messages = fragment.chatSession.loadMoreMessages(fragment.chatAdapter.getMessage(0).getMsgId(),
                                            20);
                                }
                            } catch (Exception e1) {
                                fragment.loadingBar.setVisibility(View.GONE);
                                return;
                            }
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                            }

                            if (messages.size() != 0) {
                                // 刷新ui
                                fragment.chatAdapter.notifyDataSetChanged();
                                // Selects index size-1, for example 19 after a full page, so the
                                // top of the view is not left at position 0.
                                fragment.chatList.setSelection(messages.size() - 1);
                                // A page shorter than 20 means no older messages remain; for
                                // example 7 returned sets hasMore to false.
                                if (messages.size() != 20) {
                                    fragment.hasMore = false;
                                }
                            } else {
                                fragment.hasMore = false;
                            }
                            fragment.loadingBar.setVisibility(View.GONE);

                        }
                        fragment.isLoadingMore = false;
                    }
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


    }


}
