/*
 * Chat message model that can travel through a Parcel. create builds an outgoing message stamped
 * with the current time in milliseconds and a random UUID as msgId; ChatManager then fills info
 * and sends it. writeToParcel and the private Parcel constructor must keep one field order: type,
 * direction, msgId, time, attributes, info, extra, body. Fields not written, such as status, id,
 * ack, chatType, retryCount and listened, come back at their defaults after unparceling.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

public class Message2 implements Parcelable, Cloneable {
	MessageType type;
	String msgId;
	long time;
	Hashtable attributes = new Hashtable();
	transient boolean unread = true;
	public MessageDirection direction;
	public MessageStatus status = MessageStatus.CREATE;
	public UserInfo info = new UserInfo();
	public String id;
	UserInfo extra;
	boolean ack;
	public boolean selected = false;
	public boolean pending = false;

	MessageBody body;

	ChatType chatType = ChatType.Chat;

	public transient int retryCount = 0;

	transient boolean hidden = false;


	/**
	 * Package-private; outside code goes through create, which also sets direction and msgId.
	 */
	Message2(MessageType type) {
		this.type = type;
		time = System.currentTimeMillis();
	}

	public static Message2 create(MessageType type) {
		Message2 msg = new Message2(type);
		msg.direction = MessageDirection.SEND;

		msg.setMsgId(UuidUtil.randomId());
		return msg;
	}

	public MessageType getType() {
		return type;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	private Message2(Parcel p_src) {
		// valueOf throws if the stored name is not a constant; the names come from name() in
		// writeToParcel.
		type = MessageType.valueOf(p_src.readString());
		direction = MessageDirection.valueOf(p_src.readString());
		msgId = p_src.readString();
		time = p_src.readLong();
		attributes = new Hashtable();
		p_src.readMap(attributes, null);
		info = p_src.readParcelable(Message2.class.getClassLoader());
		extra = p_src.readParcelable(Message2.class.getClassLoader());
		body = p_src.readParcelable(Message2.class.getClassLoader());
	}

	/**
	 * The extra parameter only sets this overload apart from the private one so MessageCreator can
	 * reach it.
	 */
	Message2(Parcel p_src, Message2 ignored) {
		this(p_src);
	}

	public void setBody(MessageBody body) {
		this.body = body;
	}

	transient boolean listened;

	public boolean isListened() {
		return listened;
	}

	public void setListened(boolean listened) {
		this.listened = listened;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAck(boolean isAck) {
		this.ack = isAck;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setMsgId(String id) {
		this.msgId = id;
	}

	public long getTime() {
		return time;
	}

	public void setTag(String key) {
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getId() {
		return id;
	}

	public int describeContents() {
		return 0;
	}

	public UserInfo getInfo() {
		return info;
	}

	public String getMsgId() {
		return msgId;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public boolean isAck() {
		return ack;
	}

	/**
	 * Throws NullPointerException when body is null.
	 */
	public String toString() {
		StringBuffer attrstr = new StringBuffer();

		return attrstr
						.append(" body:").append(
								body.toString())

						.toString();
	}

	public void writeToParcel(Parcel p_dest, int p_flags) {
		p_dest.writeString(type.name());
		// direction must be set before parceling because name() is called on it; create sets SEND.
		p_dest.writeString(direction.name());
		p_dest.writeString(msgId);
		p_dest.writeLong(time);
		p_dest.writeMap(attributes);
		p_dest.writeParcelable(info, p_flags);
		p_dest.writeParcelable(extra, p_flags);
		p_dest.writeParcelable(body, p_flags);
	}

	public static final Parcelable.Creator<Message2> CREATOR = new MessageCreator();

}
