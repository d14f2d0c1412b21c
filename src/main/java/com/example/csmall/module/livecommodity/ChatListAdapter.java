/*
 * Shows the RoomActivityFragment's chats list, read again on each call, as one plain TextView per
 * message in the form userId:time:type :value.
 */
package com.example.csmall.module.livecommodity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.csmall.model.live.ChatData;
import com.example.csmall.ui.NullItemAdapter;

class ChatListAdapter extends NullItemAdapter
{
	final RoomActivityFragment roomFragment;
	
	ChatListAdapter(RoomActivityFragment roomFragment)
	{
		this.roomFragment=roomFragment;
	}

	@Override
	public int getCount()
	{
		// A null list counts as zero rows, so the adapter can be attached before any chat arrives.
		return roomFragment.chats==null?0:roomFragment.chats.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ChatData chatData=roomFragment.chats.get(position);
		// A new TextView is built for every row and convertView is not reused.
		TextView textView = new TextView(roomFragment.getActivity());
		textView.setText(chatData.mUserId+":"+chatData.mTime+":"+chatData.mType+" :"+chatData.mValue);
		return textView;
	}
}
