// Stand-in for Android-PullToRefresh's PullToRefreshBase, written on the framework: a vertical box
// holding the refreshable view between a top and a bottom indicator. A drag away from an end that
// is reached shows that end's indicator; let go past the threshold and it calls the listener
// (onPullDownToRefresh from the start, onPullUpToRefresh from the end) until onRefreshComplete()
// ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The indicators here are lines of text whose height grows with the pull, while the library
 * scrolls the whole box and animates it back. Here onRefreshComplete hides the indicators at once.
 * This Mode has no MANUAL_REFRESH_ONLY value, which the library's Mode has.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view can be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() { return this == PULL_FROM_START || this == BOTH; }

        boolean end() { return this == PULL_FROM_END || this == BOTH; }
    }

    /**
     * This enum is empty, so only null can be passed, unlike the library's ROTATE and FLIP styles.
     */
    public enum AnimationStyle {}

    /** Called alike for a pull from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {

        /** pulled from the start (top) */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** pulled from the end (bottom) */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final Indicator header;
    private final Indicator footer;
    final T refreshableView;
    private final int touchSlop;
    private final int threshold;
    private Mode mode;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    /** 1 while pulling from the start, -1 from the end, 0 otherwise */
    private int pulling;
    private float initialY;

    PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new Indicator(context, "下拉刷新", "松开刷新");
        footer = new Indicator(context, "上拉加载更多", "松开加载");
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        onRefreshComplete();
    }

    abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        setOnRefreshListener(new OnRefreshListener2<T>() {
            public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
                listener.onRefresh(PullToRefreshBase.this);
            }

            public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
                listener.onRefresh(PullToRefreshBase.this);
            }
        });
    }

    /** the refreshable view shows its very top */
    public boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    boolean readyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    /** the texts of the start or the end indicator */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // The library returns a proxy that sets the labels on every chosen end. Here includeEnd is
        // ignored, so true for both ends gives only the top indicator, and false for both still
        // gives the bottom one.
        return includeStart ? header : footer;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.show(0, false);
        footer.show(0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            pulling = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
            float dy = event.getY() - initialY;
            if (dy > touchSlop && mode.start() && isReadyForPullStart()) {
                pulling = 1;
            } else if (dy < -touchSlop && mode.end() && readyForPullEnd()) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return mode.start() && isReadyForPullStart() || mode.end() && readyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    onInterceptTouchEvent(event);
                }
                int distance = (int) ((event.getY() - initialY) * pulling / 2);
                if (pulling != 0) {
                    (pulling > 0 ? header : footer).show(Math.max(distance, 0), distance >= threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Indicator indicator = pulling > 0 ? header : footer;
                if (pulling != 0 && indicator.getLayoutParams().height >= threshold) {
                    refreshing = true;
                    indicator.show(threshold, false);
                    indicator.setText("正在加载…");
                    if (listener != null) {
                        if (pulling > 0) {
                            listener.onPullDownToRefresh(this);
                        } else {
                            listener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    onRefreshComplete();
                }
                pulling = 0;
                return true;
        }
        return false;
    }

    /** A pull indicator: a line of text whose height follows the pull. */
    static class Indicator extends TextView implements ILoadingLayout {
        private CharSequence pullLabel;
        private CharSequence releaseLabel;

        Indicator(Context context, CharSequence pullLabel, CharSequence releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            setGravity(Gravity.CENTER);
        }

        void show(int height, boolean released) {
            setText(released ? releaseLabel : pullLabel);
            setVisibility(height > 0 ? VISIBLE : GONE);
            getLayoutParams().height = height;
            requestLayout();
        }

        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }
    }

}
