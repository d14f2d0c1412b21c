/*
 * Moves the live room's view pager to the selected tab's page, so tab order must match
 * RoomPagerAdapter's page order.
 */
package com.example.csmall.module.livecommodity;

class RoomTabSelectListener implements com.example.csmall.ui.view.TabSelectListener
{
	final LiveRoomActivity activity;
	
	RoomTabSelectListener(LiveRoomActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onTabSelected(int position)
	{
		activity.viewPager.setCurrentItem(position);		
	}
}
