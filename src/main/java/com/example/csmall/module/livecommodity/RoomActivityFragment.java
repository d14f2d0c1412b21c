/*
 * Shows the live room's chat messages in a list backed by ChatListAdapter. On view creation it
 * asks ChatDataHelper for cached chats with id "0" and delivers them to a RoomChatCallback. That
 * callback is held here because the helper gets only a weak reference.
 */
package com.example.csmall.module.livecommodity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.csmall.R;
import com.example.csmall.business.request.ChatDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.ChatData;

import java.lang.ref.WeakReference;
import java.util.List;

public class RoomActivityFragment extends android.support.v4.app.Fragment {

    private ListView chatList;
    /**
     * The chat list that the adapter reads; it is not set in this file.
     */
    List<ChatData> chats;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_liveroom_activity, container, false);

        chatList = (ListView) rootView.findViewById(R.id.list);
        // The adapter gets this fragment, so it reads the chats list through it.
        chatList.setAdapter(new ChatListAdapter(this));

        // The request carries a weak reference, so chatCallback must stay reachable for the result
        // to arrive.
        ChatDataHelper.loadCachedChats("0", new WeakReference<ResultListener<List<ChatData>>>(chatCallback));

        return rootView;
    }

    /**
     * The field initialiser runs at construction, so chatCallback is ready before onCreateView
     * uses it.
     */
    private ResultListener<List<ChatData>> chatCallback = new RoomChatCallback(this);
}
