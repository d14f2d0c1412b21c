/*
 * Runs on the UI thread after a page has been appended. It tells the comment adapter the data
 * changed, then ends the list's refresh animation.
 */
package com.example.csmall.module.mall;

class CommentUiUpdateTask implements Runnable {
    final CommentRequestCallback callback;

    CommentUiUpdateTask(CommentRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.commentAdapter.notifyDataSetChanged();
        callback.fragment.commentListView.onRefreshComplete();
    }
}
