/*
 * Rebuilds SpecificationParam objects from a Parcel through the protected constructor and creates
 * typed arrays of them; an instance serves as SpecificationParam.CREATOR.
 */
package com.example.csmall.module.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class SpecificationParamCreator implements Parcelable.Creator {
    @Override
    public SpecificationParam createFromParcel(Parcel source) {
        return new SpecificationParam(source);
    }

    @Override
    public SpecificationParam[] newArray(int size) {
        return new SpecificationParam[size];
    }
}
