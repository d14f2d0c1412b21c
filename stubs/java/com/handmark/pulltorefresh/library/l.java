// Stand-in for Android-PullToRefresh's PullToRefreshBase.Mode under its shortened name: which
// ends of the view can be pulled.
package com.handmark.pulltorefresh.library;

public enum l {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

    boolean start() { return this == PULL_FROM_START || this == BOTH; }

    boolean end() { return this == PULL_FROM_END || this == BOTH; }
}
