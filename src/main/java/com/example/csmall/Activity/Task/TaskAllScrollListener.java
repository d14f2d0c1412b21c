/*
 * Keeps two search boxes in step as TaskAllActivity's list scrolls. Once the first visible item is
 * at index 2 or later, contentLayout is shown and searchEdit takes the header box's text.
 * Scrolling back above that copies searchEdit's text to headerSearchEdit and hides contentLayout.
 * The visibility checks make each switch run once per crossing, not on every scroll event, and
 * empty text is never copied over.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.widget.AbsListView;

//添加滚动监听器
class TaskAllScrollListener implements AbsListView.OnScrollListener {

	final TaskAllActivity activity;

	TaskAllScrollListener(TaskAllActivity taskallactivity) {
		activity = taskallactivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem >= 2) {
			if (activity.contentLayout.getVisibility() == View.VISIBLE) {
				return;
			}
			// Aligns the overlay horizontally with the list before it appears.
			activity.contentLayout.scrollTo(activity.listView.getScrollX(), 0);
			if (activity.headerSearchEdit.getText() != null
					&& !activity.headerSearchEdit.getText().toString().equals("")) {
				activity.searchEdit.setText(activity.headerSearchEdit.getText()
						.toString());
			}
			activity.contentLayout.setVisibility(View.VISIBLE);
		} else {
			if (activity.contentLayout.getVisibility() == View.INVISIBLE) {
				return;
			} else {
				if (activity.searchEdit.getText() != null
						&& !activity.searchEdit.getText().toString().equals("")) {
					activity.headerSearchEdit.setText(activity.searchEdit.getText()
							.toString());
				}
				activity.contentLayout.setVisibility(View.INVISIBLE);
			}

		}
	}
}
