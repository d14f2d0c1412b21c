/*
 * Creator behind TextMessageBody.CREATOR; createFromParcel and newArray forward to helpers that
 * call the two-argument TextMessageBody parcel constructor and allocate typed arrays.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class TextBodyCreator implements Parcelable.Creator<TextMessageBody> {
    public TextMessageBody newBody(Parcel src) {
        return new TextMessageBody(src, (TextMessageBody)null);
    }

    public TextMessageBody[] newArray5(int size) {
        return new TextMessageBody[size];
    }

    @Override
    public TextMessageBody createFromParcel(Parcel src) {
        return newBody(src);
    }

    @Override
    public TextMessageBody[] newArray(int size) {
        return newArray5(size);
    }
}
