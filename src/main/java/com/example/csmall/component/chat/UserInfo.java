package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sender of a message: login token, avatar and nickname as the server sends them with each message.
 */
public class UserInfo implements Parcelable {
    public String token;
    public String avatar;
    public String nickname;

    public UserInfo() {
    }

    UserInfo(Parcel src, UserInfo ignored) {
        token = src.readString();
        avatar = src.readString();
        nickname = src.readString();
    }

    public String getNickname() {
        return nickname;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(avatar);
        dest.writeString(nickname);
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new ConversationCreator();
}
