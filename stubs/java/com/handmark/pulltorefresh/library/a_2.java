// Stand-in for Android-PullToRefresh's ILoadingLayout under its shortened name: the texts of a
// pull indicator.
package com.handmark.pulltorefresh.library;

public interface a_2 {

    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);
}
