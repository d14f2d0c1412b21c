/*
 * Plain-text message body whose parcel form is one string, read back by the private Parcel
 * constructor in the order writeToParcel writes it.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class TextMessageBody extends MessageBody implements Parcelable {
	
	private TextMessageBody(Parcel src) {
		super();
		String content = src.readString();
		
		this.text = content;
	}

	/**
	 * Package-private route to the private parcel constructor, used by TextBodyCreator.
	 */
	TextMessageBody(Parcel src, TextMessageBody ignored) {
		this(src);
	}

	String text;

	public TextMessageBody(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
	}

	/**
	 * A null text prints as txt:"null".
	 */
	public String toString(){
		return "txt:\"" + text + "\"";
	}
	public static final Parcelable.Creator<TextMessageBody> CREATOR = new TextBodyCreator();
}
