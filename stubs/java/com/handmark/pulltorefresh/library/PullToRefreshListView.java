// Stand-in for Android-PullToRefresh's PullToRefreshListView: a pull box around a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context, null, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, null, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, null, mode);
    }

    public void addHeaderView(View header) {
        refreshableView.addHeaderView(header);
    }

    /** addHeaderView */
    public void a(View header) {
        addHeaderView(header);
    }

    /** addHeaderView */
    public void b(View header) {
        addHeaderView(header);
    }

    @Override
    ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // As the library's, the list's first row is the (here empty) loading header, so callers count item positions from 1.
        listView.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return listView;
    }
}
