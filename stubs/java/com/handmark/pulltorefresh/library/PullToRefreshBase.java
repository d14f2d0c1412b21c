// Stand-in for Android-PullToRefresh's PullToRefreshBase under its own name, for the callers that
// spell it so: the same box as g, with the Mode, AnimationStyle and OnRefreshListener types.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class PullToRefreshBase<T extends View> extends g<T> {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public enum AnimationStyle {}

    /** Called alike for a pull from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs, mode == null ? l.PULL_FROM_START : l.valueOf(mode.name()));
    }

    public void setMode(Mode mode) {
        setMode(l.valueOf(mode.name()));
    }

    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        setOnRefreshListener(new p<T>() {
            public void a(g<T> refreshView) {
                listener.onRefresh(PullToRefreshBase.this);
            }

            public void b(g<T> refreshView) {
                listener.onRefresh(PullToRefreshBase.this);
            }
        });
    }

    /** onRefreshComplete */
    public void onRefreshComplete() {
        j();
    }
}
