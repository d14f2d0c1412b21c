/*
 * Holds a list of addresses on top of the BaseModel fields, and each AddressInfo can pass between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same six fields in the same order, or values shift into the wrong fields.
 */
package com.example.csmall.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.csmall.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @ description : 地址管理下的地址列表
 */

public class AddressListModel extends BaseModel {
    public List<AddressInfo> data;

    public static class AddressInfo implements Parcelable{
        public String consignee;
        public String mobile;
        public String area;
        public String address;
        /**
         * default is a Java keyword, so the JSON key default is mapped onto isDefault.
         */
        @SerializedName("default")
        public String isDefault;

        /**
         * index is 0 unless something sets it, and it travels in the parcel as an int after the
         * five strings.
         */
        public int index;

        public AddressInfo(){};


        protected AddressInfo(Parcel in) {
            consignee = in.readString();
            mobile = in.readString();
            area = in.readString();
            address = in.readString();
            isDefault = in.readString();
            index = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(consignee);
            dest.writeString(mobile);
            dest.writeString(area);
            dest.writeString(address);
            dest.writeString(isDefault);
            dest.writeInt(index);
        }

        public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
            @Override
            public AddressInfo createFromParcel(Parcel in) {
                return new AddressInfo(in);
            }

            @Override
            public AddressInfo[] newArray(int size) {
                return new AddressInfo[size];
            }
        };
    }
}
