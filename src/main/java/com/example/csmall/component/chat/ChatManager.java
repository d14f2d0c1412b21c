/*
 * Keeps one shared map of named conversations, polls the server for each on a one-thread
 * scheduler, and posts outgoing text, image and voice messages. getConversation creates or fetches
 * a conversation and starts polling; each UpdateTask run refreshes every conversation, drops
 * expired ones, then reschedules itself after requestInterval seconds. Polling stops when the map
 * is empty or serverStatus is below 1, and the next getConversation restarts it. The map and
 * scheduling are guarded by this object's lock, while serverStatus and requestInterval are
 * volatile because ConversationUpdateCallback writes them.
 */
package com.example.csmall.component.chat;

import android.text.TextUtils;
import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.http.UploadManager;
import com.example.csmall.business.live2.LiveManager;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ChatManager {
	/**
	 * Used by ConversationUpdateCallback to push stock and online counts for a conversation name.
	 */
	static final LiveManager config = LiveManager.getInstance();
	public final static ChatManager INSTANCE = new ChatManager();
	public static ChatManager getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Held weakly so a registered listener can be collected without unregistering; notifyListener
	 * skips the call once it is gone.
	 */
	private WeakReference<UpdateListener> listener;
	
	/**
	 * A single thread, so scheduled poll rounds run one after another.
	 */
	private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

	/**
	 * Keyed by conversation name and read or changed only inside synchronized methods of this
	 * class.
	 */
	private Map<String, Conversation> conversations =
			new HashMap<String, Conversation>();

	/**
	 * Set by startUpdate and cleared by scheduleUpdate when it stops, so only one poll chain is
	 * scheduled at a time.
	 */
	private volatile boolean updating; // 是否正在定时更新

	/**
	 * Any value below 1 makes the next scheduleUpdate stop the chain.
	 */
	volatile int serverStatus = 1; // 1 可用 0不可用

	/**
	 * Seconds between poll rounds; only a positive requestTime from the server replaces it.
	 */
	volatile int requestInterval = 5;

	/**
	 * The delay is in seconds. Stopping clears updating so a later startUpdate can begin a new
	 * chain.
	 */
	synchronized void scheduleUpdate(long delay) {
		if (conversations.isEmpty() || (serverStatus < 1)) {
			updating = false;
			AppLog.log("ChatCEO",
					"mConversattions.isEmpty() || mServerStatus < 1");
			return;
		}
		scheduler.schedule(new UpdateTask(this), delay, TimeUnit.SECONDS);
	}

	private void updateConversation(final Conversation conversation) {
		AppLog.log("ChatCEO", "updateConversation");

		final Message2 lastMessage = conversation.getLastMessage();
		String url;

		// With no last message the full list is fetched; otherwise the last message time is sent
		// in seconds with its msgId, e.g. 1234567 ms becomes createTime=1234.
		if (lastMessage == null){

			// 第一次请求
			url = ApiUrls.msgListUrl + conversation.getName() ;

		}else {


		// 第二次以后内容拼接 createTime and msgId 存在
		final long createtime = lastMessage.getTime() / 1000;


		url = ApiUrls.msgListUrl + conversation.getName()
				+ "?createTime=" + createtime
				+ "&msg_id=" + lastMessage.getMsgId();
		}

		Log.d("ChatCEO","updateConversation URL = " + url);

		HttpHelper.get(url,new ConversationUpdateCallback(this, conversation)
				);
	}

	/**
	 * Removal goes through the iterator; removing through the map inside the loop would throw
	 * ConcurrentModificationException.
	 */
	final synchronized void updateAllConversations() {
		Iterator<Map.Entry<String, Conversation>> iterator = conversations
				.entrySet().iterator();
		while (iterator.hasNext()) {
			Conversation conversation = iterator.next().getValue();
			if (conversation.isExpired()) {
				iterator.remove();
				continue;
			}
			updateConversation(conversation);
		}
	}

	/**
	 * Resets serverStatus to 1 so a new request restarts polling even after the server reported it
	 * unavailable; the first round runs after one second.
	 */
	private void startUpdate() {
		AppLog.log("ChatCEO",  "startUpdate:mIsUpdating:" + updating);
		if (updating)
			return;
		updating = true;
		serverStatus = 1;
		scheduleUpdate(1);
	}

	/**
	 * Returns null for a null or empty name; otherwise creates the conversation on first use, and
	 * every call tries to start polling.
	 */
	public synchronized Conversation getConversation(String name) {
		AppLog.log("ChatCEO", "getConversation:" + name);
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		Conversation conversation = conversations.get(name);
		if (conversation == null) {
			conversation = new Conversation(name);
			conversations.put(name, conversation);
		}

		startUpdate();
		return conversation;
	}
	
	/**
	 * The listener sees INPROGRESS before the request goes out; SendCallback later sets SUCCESS or
	 * FAIL.
	 */
	public void sendMessage(Message2 msg){
		msg.status = MessageStatus.INPROGRESS;
		notifyListener();
		
		doSend(msg);
	}
	
	/**
	 * Start and end arrive in seconds and are stored in milliseconds, e.g. 60 becomes 60000.
	 */
	public void loadRange(String id, long start, long end){
		setConversationRange(id, start * 1000L, end * 1000L);
	}


	public void setListener(WeakReference<UpdateListener> listener) {
		this.listener = listener;
	}

	public void notifyListener(){
		if(listener != null){
			UpdateListener ul = listener.get();
			if(ul != null)
				ul.onUpdate();
		}
	}
	
	/**
	 * Adds the user token and, when a user is present, avatar and nickname, then posts id and
	 * msgId with a body chosen by type; other types send no request.
	 */
	public void doSend(final Message2 msg){
		
		// 用户token
		msg.info.token =
				LoginManager.getInstance().getUserToken();

		// avatar,nickname存在
		User.data n = LoginManager.getInstance().getUser();
		if (n != null) {
			msg.info.avatar = n.avatar;
			msg.info.nickname = n.nickname;
		}

		Log.d("ChatCEO",  "sendMsg TYPE = " + msg.getType());


		// 标示
		final com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();

		// id
		params.addBodyParameter("id", msg.getId());

		// msgId;
		params.addBodyParameter("msgId", msg.getMsgId());
		Log.d("ChatCEO",  "MSGid = " + msg.getMsgId());

		final SendCallback rc = new SendCallback(msg);


		if(msg.getType() == MessageType.TXT){

			final TextMessageBody txtBody = (TextMessageBody)msg.getBody();
			final String text = ((TextMessageBody)msg.getBody()).getText();
			params.addBodyParameter("content", text);
			Log.d("ChatCEO",  "CONTENT = " + text);
			Log.d("ChatCEO",  "id = " + msg.getId());

			HttpHelper.post(ApiUrls.addTextUrl,params,rc);

		}else if(msg.getType() == MessageType.IMAGE){

			final ImageBody imgBody = (ImageBody) msg.getBody();
			Log.d("ChatCEO",  "path = "+imgBody.getUrl());
			final File file = new File(imgBody.getUrl());

			params.addBodyParameter("image", file);

			UploadManager.upload(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.addImageUrl,params,rc);


		}else if(msg.getType() == MessageType.VOICE){

			final VoiceBody audioBody = (VoiceBody) msg.getBody();
			// 语音文件
			params.addBodyParameter("image", new File(audioBody.getUrl()));
			// 语音时长
			int duration = audioBody.getLength();
			params.addBodyParameter("duration", duration + "");
			UploadManager.upload(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.addAudioUrl,params,rc);


		}
	}
	/**
	 * A null or empty id makes getConversation return null, so this call then throws
	 * NullPointerException.
	 */
	public void setConversationRange(String id, long start, long end) {

		getConversation(id).setRange(start, end);
	}
}
