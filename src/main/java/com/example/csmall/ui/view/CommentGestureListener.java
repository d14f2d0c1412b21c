/*
 * Reports a scroll as handled only when distanceY is negative, that is, when the finger moves down
 * the screen.
 */
package com.example.csmall.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CommentGestureListener extends GestureDetector.SimpleOnGestureListener {
		
		final CommentListView commentList;
		
		CommentGestureListener(CommentListView l){
			this.commentList = l;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// For example, distanceY -4 returns true and distanceY 5 returns false.
			if(distanceY < 0){
				return true;
			}else{
				return false;
			}
		}
		
		
	}
