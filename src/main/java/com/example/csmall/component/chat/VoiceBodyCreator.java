/*
 * Parcelable creator for VoiceBody; createFromParcel and newArray forward to helpers that call
 * VoiceBody's two-argument parcel constructor with null and allocate typed arrays.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class VoiceBodyCreator implements Parcelable.Creator<VoiceBody> {
    public VoiceBody newBody(Parcel src) {
        return new VoiceBody(src, (VoiceBody)null);
    }

    public VoiceBody[] newArray6(int size) {
        return new VoiceBody[size];
    }

    @Override
    public VoiceBody createFromParcel(Parcel src) {
        return newBody(src);
    }

    @Override
    public VoiceBody[] newArray(int size) {
        return newArray6(size);
    }
}
