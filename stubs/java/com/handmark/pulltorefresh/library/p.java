// Stand-in for Android-PullToRefresh's PullToRefreshBase.OnRefreshListener2 under its shortened
// name.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<V extends View> {

    /** onPullDownToRefresh: pulled from the start (top) */
    void a(g<V> refreshView);

    /** onPullUpToRefresh: pulled from the end (bottom) */
    void b(g<V> refreshView);
}
