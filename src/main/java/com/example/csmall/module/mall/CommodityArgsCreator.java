/*
 * Rebuilds CommodityArgs from a Parcel through its protected constructor and allocates typed
 * arrays, acting as the CREATOR that Parcelable requires.
 */
package com.example.csmall.module.mall;

import android.os.Parcel;
import android.os.Parcelable;

final class  CommodityArgsCreator implements Parcelable.Creator<CommodityArgs> {

    @Override
    public CommodityArgs createFromParcel(Parcel source) {
        return new CommodityArgs(source);
    }

    @Override
    public CommodityArgs[] newArray(int size) {
        return new CommodityArgs[size];
    }
}
