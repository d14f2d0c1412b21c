package com.example.csmall.component.chat;

import com.example.csmall.AppLog;
import com.example.csmall.component.timesync.AutoTimeSyncer;
import com.example.csmall.model.live.MsgListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages for one conversation, kept in memory without limit. Polling drops it once the synced
 * clock passes rangeEnd.
 */
public class Conversation {
    public String name; // 交谈者的名称I D
    private int unreadCount = 0;
    List<Message2> messages; // 在内存中保存的与此交谈有关的消息列表
	private long rangeStart;
	private long rangeEnd;
    private boolean isGroup = false;
	// 最后一条消息
	private Message2 lastMessage;
	
	public Conversation(String name) {
		super();
		this.name = name;
		// 内存中的交谈消息无上限，不依赖缓存大小
		if (messages == null) {
			messages = Collections
					.synchronizedList(new ArrayList<Message2>());
		}
	}

	/**
	 * 获取当前内存里的消息数量。 已过期的消息如果没有加载到内存中去，不计算在这里。
	 * 
	 * @return 消息数量
	 */
	public int getMessageCount() {
		return messages.size();
	}

	/** A page of the chat list; loadMessages loads the last one. */
	static final int PAGE_SIZE = 20;

	/** Messages held but not loaded into the list, oldest first, for loadMoreMessages. */
	private final List<Message2> olderMessages = new ArrayList<Message2>();

	/**
	 * Loads the last page of the messages held, as a list opens; those before it wait for
	 * loadMoreMessages.
	 */
	public synchronized void loadMessages() {
		messages.addAll(0, olderMessages);
		olderMessages.clear();
		List<Message2> older = messages.subList(0, Math.max(0, messages.size() - PAGE_SIZE));
		olderMessages.addAll(older);
		older.clear();
	}

	/**
	 * Loads up to count held messages before msgId, the first one loaded, to the front of the
	 * list and returns them; none are left once the list starts at the first message held.
	 */
	public synchronized List<Message2> loadMoreMessages(String msgId, int count) {
		List<Message2> older = olderMessages.subList(Math.max(0, olderMessages.size() - count), olderMessages.size());
		List<Message2> msgs = new ArrayList<Message2>(older);
		older.clear();
		messages.addAll(0, msgs);
		return msgs;
	}

	public List loadPlaceholderRange(String msgId, int count) {
		// msgs 始终为 null
		List<Message2> msgs = null;
		messages.addAll(0, msgs);
		for (Message2 msg : msgs) {
		}
		return msgs;
	}

	public List loadPlaceholder(String msgId, int count) {
		new ArrayList<Message2>();
		// msgs 始终为 null
		List<Message2> msgs = null;
		messages.addAll(0, msgs);
		for (Message2 msg : msgs) {
		}
		return msgs;
	}

	public void setRange(long beginTime, long endTime){
		this.rangeStart = beginTime;
		this.rangeEnd = endTime;
	}

	/**
	 * Skips a message whose msgId matches a stored one. Unread received messages raise the unread
	 * count.
	 */
	public void addMessage(Message2 message) {
		if(message.getChatType() == ChatType.GroupChat)
			isGroup = true;
		
		// The newest entry is checked first. Null msgIds are treated as different.
		if (messages.size() > 0) {
			Message2 lastMsg = messages.get(messages.size() - 1);
			if ( message.getMsgId()!=null&& lastMsg.getMsgId() != null  &&  message.getMsgId().equals(lastMsg.getMsgId())){
				return;
			}
		}
		
		boolean ignoreInsert = false;
		for(Message2 item : messages){
			if(item == null)
				continue;
			if(item.getMsgId().equals(message.getMsgId())){
				ignoreInsert = true;
				break;
			}
		}
		if(!ignoreInsert){
			messages.add(message);
			if (message.direction == MessageDirection.RECEIVE
					&& message.unread) {
				unreadCount++;
				updateUnreadBadge(unreadCount);
			}
		}
	}
	
	/**
	 * Removes every entry with that msgId, walking backward so removals don't shift unvisited
	 * indexes. The count never goes below zero.
	 */
	public void removeMessages(String msgId){
		for(int i = messages.size() - 1; i>= 0; i--){
			Message2 item = messages.get(i);
			if(item.msgId.equals(msgId)){
				if(item.unread){
					item.unread = false;
					if(unreadCount > 0){
						unreadCount--;
						updateUnreadBadge(unreadCount);
					}
				}
				messages.remove(i);
			}
		}
	}

	// 更新服务器消息
	public synchronized void addServerMessages(List<MsgListModel.Msg> msgs) {
		if (msgs != null) {
			AppLog.log("EMConversation",
					"mLastMessageServer:" + lastMessage);
				for (MsgListModel.Msg msg : msgs) {
					switch (msg.self) {
					case 1:
						break;
					default:
						Message2 newMsg;
						// 非自己,
						if ("image".equals(msg.type)) {
							newMsg = new Message2(
									MessageType.IMAGE);
							ImageBody body = new ImageBody(Long.toString(System.currentTimeMillis()),msg.content,msg.content);
							newMsg.setBody(body);
						} else if ("text".equals(msg.type)) {
							newMsg = new Message2(
									MessageType.TXT);
							newMsg.setBody(new TextMessageBody(msg.content));
						} else {
							newMsg = new Message2(
									MessageType.VOICE);
							int duration = 0;
							// An unparseable duration leaves it at 0.
							try{
								 duration = Integer.parseInt(msg.duration);
							}catch(NumberFormatException ex){

							};
							newMsg.setBody(new VoiceBody(Long.toString(System.currentTimeMillis()), msg.content, duration));
						}

						// Only the default branch reaches here, so this always yields RECEIVE.
						switch (msg.self) {
						case 1:
							newMsg.direction = MessageDirection.SEND;
							break;
						default:
							newMsg.direction = MessageDirection.RECEIVE;
							break;
						}
						newMsg.msgId = msg.id;
						newMsg.status = MessageStatus.SUCCESS;
						// id is set to the conversation name.
						newMsg.id = getName();
						// createTime is in seconds, e.g. "1700000000" becomes 1700000000000. A
						// non-numeric value throws NumberFormatException.
						newMsg.time = Long.parseLong(msg.createTime) * 1000;

						newMsg.info.avatar = msg.avatar;
						newMsg.info.token = msg.token;
						newMsg.info.nickname = msg.nickname;
						// Added directly, bypassing the msgId check and unread count in
						// addMessage.
						messages.add(newMsg);
						lastMessage = newMsg;
						break;
					}
				}
		}
	}

	// 判断会话过期是否过期
	public boolean isExpired() {
		long now = AutoTimeSyncer.getInstance().currentTime();
		AppLog.log("EMConversation", "now:" + now + " :" + rangeEnd);
		return now > rangeEnd;
	}

	/**
	 * Reading an unread message marks it read and lowers the count. An index past the end returns
	 * null.
	 */
	public Message2 getMessage(int index) {
		if(index >= messages.size())
			return null;
		Message2 item = messages.get(index);
		if (item != null && item.unread) {
			item.unread = false;
			if (unreadCount > 0) {
				unreadCount--;
				updateUnreadBadge(unreadCount);
			}
		}
		return item;
	}

	void updateUnreadBadge(int count) {
	}

	/**
	 * Last in list order, not by time.
	 */
	public Message2 getLastMessage(){
		return messages.size() == 0 ? null : messages.get(messages.size() - 1);
	}
	
	public void resetUnread(){
		unreadCount = 0;
		updateUnreadBadge(0);
	}

	public String getName() {
		return name;
	}

	public void dumpMessages(String tag){
		AppLog.log(tag, "conversation:" + name);
		for (Message2 msg : messages) {
			AppLog.log(tag, msg.toString() + " direct:" + msg.direction);
		}
	}
}
