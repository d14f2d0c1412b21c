/*
 * Fires the comment list's action callback on every scroll callback made while item 0 is the first
 * visible item. It can therefore fire many times in a row while the top of the list stays in view.
 */
package com.example.csmall.ui.view;

import android.widget.AbsListView;

class CommentScrollListener implements android.widget.AbsListView.OnScrollListener {
	
		final CommentListView commentList;
		
		CommentScrollListener(CommentListView l){
			this.commentList = l;
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if(firstVisibleItem == 0 && commentList.listener != null){
				commentList.listener.onAction();
			}
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
		}
		
	}
