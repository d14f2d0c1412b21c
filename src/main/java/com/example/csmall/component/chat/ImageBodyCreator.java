/*
 * Parcelable creator for ImageBody; createFromParcel and newArray forward to helpers that call
 * ImageBody's two-argument parcel constructor with null and allocate typed arrays.
 */
package com.example.csmall.component.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageBodyCreator implements Parcelable.Creator<ImageBody> {
    public ImageBody newBody(Parcel src) {
        return new ImageBody(src, (ImageBody)null);
    }

    public ImageBody[] newArray4(int size) {
        return new ImageBody[size];
    }

    @Override
    public ImageBody createFromParcel(Parcel src) {
        return newBody(src);
    }

    @Override
    public ImageBody[] newArray(int size) {
        return newArray4(size);
    }
}
