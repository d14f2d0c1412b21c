/*
 * Parcelable creator that rebuilds UserInfo objects from a Parcel; createFromParcel and newArray
 * forward to helpers that call UserInfo's two-argument parcel constructor with null and allocate
 * typed arrays.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class ConversationCreator implements Parcelable.Creator<UserInfo> {
    public UserInfo newConversation(Parcel src) {
        return new UserInfo(src, (UserInfo) null);
    }

    public UserInfo[] newArray2(int size) {
        return new UserInfo[size];
    }

    @Override
    public UserInfo createFromParcel(Parcel src) {
        return newConversation(src);
    }

    @Override
    public UserInfo[] newArray(int size) {
        return newArray2(size);
    }
}
