/*
 * Carries the commodity data the recommendation page needs across a fragment's argument Bundle by
 * implementing Parcelable: the parameter list, the description image URLs, the brand and the
 * product code.
 */
package com.example.csmall.module.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.csmall.model.mall.CommodityModel;

import java.util.List;

public class CommodityArgs implements Parcelable {
    public List<CommodityModel.CommodityParam> params;
    public List<String> descImages;
    public CommodityModel.Brand brand;
    public String code;

    /**
     * All fields start as null, and the pager adapter fills them directly before the object is
     * parceled.
     */
    public CommodityArgs(){

    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    protected CommodityArgs(Parcel in) {
        params = in.createTypedArrayList(CommodityModel.CommodityParam.CREATOR);
        descImages = in.createStringArrayList();
        brand = in.readParcelable(CommodityModel.Brand.class.getClassLoader());
        code = in.readString();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(params);
        dest.writeStringList(descImages);
        dest.writeParcelable(brand, flags);
        dest.writeString(code);
    }

    public static final Creator<CommodityArgs> CREATOR = new CommodityArgsCreator();
}
