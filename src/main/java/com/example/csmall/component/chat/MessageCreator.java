/*
 * Creator behind Message2.CREATOR; it rebuilds messages through the package-private Message2
 * parcel constructor and allocates Message2 arrays.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageCreator implements Parcelable.Creator<Message2> {
    public Message2 newMessage(Parcel src) {
        return new Message2(src, (Message2) null);
    }

    public Message2[] newArray3(int size) {
        return new Message2[size];
    }

    @Override
    public Message2 createFromParcel(Parcel src) {
        return newMessage(src);
    }

    @Override
    public Message2[] newArray(int size) {
        return newArray3(size);
    }
}
