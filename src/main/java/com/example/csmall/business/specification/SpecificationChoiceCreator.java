/*
 * Handed to the Parcel machinery, which calls createFromParcel once per object and newArray for
 * typed arrays.
 */
package com.example.csmall.business.specification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as SpecificationChoice.CREATOR and rebuilds instances through the Parcel constructor.
 */
final class SpecificationChoiceCreator implements Parcelable.Creator<SpecificationChoice> {
    @Override
    public SpecificationChoice createFromParcel(Parcel source) {
        return new SpecificationChoice(source);
    }

    @Override
    public SpecificationChoice[] newArray(int size) {
        // Slots start null; the caller fills them.
        return new SpecificationChoice[size];
    }
}
