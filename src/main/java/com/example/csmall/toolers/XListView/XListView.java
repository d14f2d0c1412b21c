/*
 * A ListView with a pull-to-refresh header and a load-more footer, both built in code. The header
 * is an empty row whose inner content height follows the finger. Releasing it past readyHeight
 * starts a refresh, which holds it open until stopRefresh. Load-more starts from a footer tap or
 * an upward drag at the end of the list, and stopLoadMore ends it. The two flags stop a refresh
 * and a load-more from running at once.
 */
package com.example.csmall.toolers.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header (always its first row, so item positions start at 1)
 * and a load-more footer shown once setPullLoadEnable(true). Pulling past the header's height,
 * pulling up at the end or tapping the footer tells the listener; stopRefresh/stopLoadMore end it.
 */
public class XListView extends ListView implements View.OnClickListener {

	/** A pull moves the header by the finger's distance divided by this. */
	private static final float PULL_RATIO = 1.8f;

	private XListViewListener listener;
	private LinearLayout headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private TextView footerView;
	/**
	 * 60 dp: the pull needed to trigger a refresh and the height the header holds during one; half
	 * of it is the upward drag needed to load more.
	 */
	private final int readyHeight;
	/**
	 * -1 marks that no gesture is being tracked.
	 */
	private float lastY = -1;
	/**
	 * Upward travel in pixels while the last row is visible, totalled over one gesture.
	 */
	private int pullUpDistance;
	private boolean refreshing;
	private boolean loading;
	private boolean pullLoadEnabled;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readyHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

		LinearLayout header = new LinearLayout(context);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerTime = new TextView(context);
		headerContent.addView(headerHint);
		headerContent.addView(headerTime);
		// The content starts at height 0, so the header row takes no space until pulled.
		header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Added as not selectable, so list clicks never land on it, but it still takes position 0.
		addHeaderView(header, null, false);

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setMinHeight(readyHeight * 2 / 3);
		footerView.setOnClickListener(this);
		footerView.setVisibility(GONE);
		LinearLayout footer = new LinearLayout(context);
		footer.addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
		setHeaderHeight(0);
		footerView.setText("查看更多");
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerView.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText("上次更新时间：" + time);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText("查看更多");
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
		// Clamped so pushing the header back up stops at 0 and never goes negative.
		params.height = Math.max(0, height);
		headerContent.setLayoutParams(params);
		headerContent.setVisibility(params.height > 0 ? VISIBLE : INVISIBLE);
		if (refreshing) {
			headerHint.setText("正在加载...");
		} else {
			// The hint switches once the pull passes readyHeight, which is the same test a release
			// uses to start a refresh.
			headerHint.setText(height > readyHeight ? "松开刷新数据" : "下拉刷新");
		}
	}

	private void startLoadMore() {
		// Ignored while a load or refresh is running or while the footer is off, so the listener
		// never gets overlapping calls.
		if (loading || refreshing || !pullLoadEnabled) {
			return;
		}
		loading = true;
		footerView.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose DOWN never reached this view, so the first move does not measure
		// from -1.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUpDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int shown = headerContent.getLayoutParams().height;
			// Any downward pull at the top grows the header, and any move at all changes it once
			// it shows; returning early keeps the list from scrolling at the same time.
			if (!refreshing && getFirstVisiblePosition() == 0 && (shown > 0 || deltaY > 0)) {
				// Damped drag: 18 px of finger travel adds 10 px of header.
				setHeaderHeight(shown + (int) (deltaY / PULL_RATIO));
				// Keeps the header row in view while it grows.
				setSelection(0);
				return true;
			}
			if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				// deltaY is negative when moving up, so subtracting adds the distance.
				pullUpDistance -= (int) deltaY;
			}
			break;
		// Runs for any action other than down or move, such as up or cancel, and ends the gesture.
		default:
			lastY = -1;
			// A release past readyHeight settles the header at readyHeight and starts the refresh.
			// Any shorter release collapses the header, unless a refresh is already holding it
			// open.
			if (!refreshing && getFirstVisiblePosition() == 0 && headerContent.getLayoutParams().height > readyHeight) {
				refreshing = true;
				setHeaderHeight(readyHeight);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			// An upward drag of more than 30 dp at the end of the list loads more, with the same
			// guards as a footer tap.
			if (pullUpDistance > readyHeight / 2) {
				startLoadMore();
			}
			pullUpDistance = 0;
			break;
		}
		// The list still gets every event here, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}
}
