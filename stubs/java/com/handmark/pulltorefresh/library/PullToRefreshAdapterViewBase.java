// Stand-in for Android-PullToRefresh's PullToRefreshAdapterViewBase: the list calls that the
// list and grid boxes hand on to their AbsListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * isFirstItemVisible only checks that row 0 is the first row shown, unlike the library, which also
 * needs that row's top fully in view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    PullToRefreshAdapterViewBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs, mode);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        refreshableView.setOnScrollListener(listener);
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }

    public boolean isFirstItemVisible() {
        return refreshableView.getFirstVisiblePosition() == 0;
    }
}
