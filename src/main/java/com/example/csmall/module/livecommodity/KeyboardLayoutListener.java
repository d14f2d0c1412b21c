/*
 * Watches layout passes of the live room's root view to tell whether the soft keyboard is up. It
 * compares the visible bottom edge with the first bottom seen, stored in the activity's
 * startPosition. When the keyboard opens, the tab header is hidden and the view pager moves up
 * with a translucent background and a slide-in. When it closes, the header, background and
 * position are restored and the chat list is refreshed. The activity's tabChecked flag makes each
 * switch run once per change.
 */
package com.example.csmall.module.livecommodity;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.example.csmall.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final LiveRoomActivity activity;
	final View rootView;
	
	KeyboardLayoutListener(LiveRoomActivity activity, View rootView)
	{
		this.activity=activity;
		this.rootView=rootView;		
	}

	@Override
	public void onGlobalLayout()
	{
		Rect rect=new Rect();
		rootView.getGlobalVisibleRect(rect);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.viewPager.getLayoutParams();
		// The first pass only records the baseline, so startPosition must hold Integer.MIN_VALUE
		// until then.
		if (activity.startPosition == Integer.MIN_VALUE) {
			activity.startPosition = rect.bottom;
			return;
		}
		// A smaller bottom than the baseline means the visible area shrank, which is taken as the
		// keyboard showing.
		if (rect.bottom < activity.startPosition){
			// 输入法弹出
			if(activity.tabChecked){
				activity.tabHeader.setVisibility(View.GONE);
				activity.viewPager.setBackgroundColor(Color.parseColor("#80000000"));
				// An anchor of 0 drops the BELOW rule so the pager can take the header's space.
				params.addRule(RelativeLayout.BELOW, 0);
				Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom);
				activity.viewPager.startAnimation(anim);
				activity.tabChecked = false;					
			}
		} else {
			// 输入法收起
			if(!activity.tabChecked){
				activity.tabHeader.setVisibility(View.VISIBLE);
				activity.viewPager.setBackgroundColor(Color.parseColor("#e8e7ec"));
				params.addRule(RelativeLayout.BELOW, R.id.tab_header);
				activity.tabChecked = true;
				
				// resultHandler is set only when RoomPagerAdapter creates the chat page, so it can
				// still be null here.
				if(activity.resultHandler!=null)
					activity.resultHandler.refreshChatList();
			}
		}
	}
}
