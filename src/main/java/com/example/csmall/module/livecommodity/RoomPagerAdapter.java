/*
 * Builds the three pages of the live room pager: chat at position 0, watch-and-buy at 1, and
 * announcements for any other position. Each page gets its id from LiveRoomActivity under
 * BUNDLE_KEY_PARAM.
 */
package com.example.csmall.module.livecommodity;

import android.os.Bundle;

public class RoomPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
	final LiveRoomActivity activity;
	
	public RoomPagerAdapter(LiveRoomActivity activity,android.support.v4.app.FragmentManager fm)
	{
		super(fm);
		this.activity=activity;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position)
	{
		android.support.v4.app.Fragment page=null;
		Bundle bundle=new Bundle();
		switch(position)
		{
		case 0:
		{
			page = new LiveChatFragment();	
			bundle.putString("BUNDLE_KEY_PARAM", activity.liveId);
			page.setArguments(bundle);
			// The chat page is registered as the activity's resultHandler, which
			// KeyboardLayoutListener uses to refresh chat. The field is set only when this method
			// creates that page.
			activity.resultHandler=(LiveChatFragment)page;
			break;
		}
		case 1:
		{
			page = new WatchAndBuyFragment();
			// This page gets the product id, while the other two get the live id.
			bundle.putString("BUNDLE_KEY_PARAM", activity.productId);
			page.setArguments(bundle);
			break;
		}
		default:
		{
			page = new AnnouncementFragment();
			bundle.putString("BUNDLE_KEY_PARAM", activity.liveId);
			page.setArguments(bundle);
			break;
		}
			
		}
		return page;
	}

	@Override
	public int getCount()
	{
		// The count is fixed at three to match the cases above.
		return 3;
	}
}
