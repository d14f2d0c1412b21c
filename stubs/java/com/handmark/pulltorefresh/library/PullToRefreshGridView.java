// Stand-in for Android-PullToRefresh's PullToRefreshGridView: a pull box around a GridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The AnimationStyle argument is ignored here, while the library styles its indicators with it.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context, null, null);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    public PullToRefreshGridView(Context context, Mode mode) {
        super(context, null, mode);
    }

    public PullToRefreshGridView(Context context, Mode mode, AnimationStyle style) {
        super(context, null, mode);
    }

    @Override
    GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
