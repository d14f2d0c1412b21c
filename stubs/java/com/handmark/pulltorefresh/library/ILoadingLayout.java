// Stand-in for Android-PullToRefresh's ILoadingLayout: the texts of a pull indicator.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);
}
