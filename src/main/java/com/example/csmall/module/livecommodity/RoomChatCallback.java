/*
 * Stores a received chat list on the RoomActivityFragment, where ChatListAdapter reads it. The
 * success flag is not checked and onError does nothing.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.ChatData;

import java.util.List;

class RoomChatCallback implements ResultListener<List<ChatData>>
{
	final RoomActivityFragment roomFragment;
	
	RoomChatCallback(RoomActivityFragment roomFragment)
	{
		this.roomFragment=roomFragment;
	}

	@Override
	public void onError(int code, String msg)
	{
		
	}

	@Override
	public void onResult(boolean success, List<ChatData> result)
	{
		roomFragment.chats=result;		
	}

}
