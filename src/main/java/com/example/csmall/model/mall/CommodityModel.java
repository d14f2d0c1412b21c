package com.example.csmall.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Reply of mallProductUrl + code: one commodity with its images, parameters, brand and
 * specification (spec names and options, the stock of each option combination, and the image of
 * each combination).
 */
public class CommodityModel {

    public Data data;

    public static class Data {
        public String id;
        public String code;
        public String name;
        public String price;
        /**
         * "0" when the commodity has no market price.
         */
        public String marketPrice;
        public int commentCount;
        public List<ImageInfo> images;
        public List<String> descImages;
        public List<CommodityParam> extend;
        public Brand brand;
        public Specification specification;
    }

    /**
     * Static so that ORMLite can create rows through the no-arg constructor. codeServer is not in
     * the reply; CommodityDataLoader sets it before storing.
     */
    @DatabaseTable(tableName = "ImageInfo")
    public static class ImageInfo {
        @DatabaseField(generatedId = true)
        public int _id;
        @DatabaseField
        public String codeServer;
        @DatabaseField
        public String imgUrl;

        // ORMLite 需要无参构造方法
        ImageInfo() {}
    }

    public static class CommodityParam implements Parcelable {
        public String name;
        public String value;

        protected CommodityParam(Parcel in) {
            name = in.readString();
            value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(value);
        }

        public static final Creator<CommodityParam> CREATOR = new Creator<CommodityParam>() {
            @Override
            public CommodityParam createFromParcel(Parcel in) {
                return new CommodityParam(in);
            }

            @Override
            public CommodityParam[] newArray(int size) {
                return new CommodityParam[size];
            }
        };
    }

    public static class Brand implements Parcelable {
        public String id;
        public String name;
        public String logo;

        protected Brand(Parcel in) {
            id = in.readString();
            name = in.readString();
            logo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(logo);
        }

        public static final Creator<Brand> CREATOR = new Creator<Brand>() {
            @Override
            public Brand createFromParcel(Parcel in) {
                return new Brand(in);
            }

            @Override
            public Brand[] newArray(int size) {
                return new Brand[size];
            }
        };
    }

    /**
     * Travels in a parcel as its own JSON text, so the nested lists need no parcel code of their
     * own.
     */
    public static class Specification implements Parcelable {
        public List<SpecificationValue> value;
        /**
         * Each stock's values follow the order of value.
         */
        public List<SpecificationStock> stock;
        public List<ImageMap> image;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<Specification> CREATOR = new Creator<Specification>() {
            @Override
            public Specification createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), Specification.class);
            }

            @Override
            public Specification[] newArray(int size) {
                return new Specification[size];
            }
        };
    }

    public static class SpecificationValue {
        public String key;
        public String name;
        public List<String> values;
    }

    public static class SpecificationStock
            implements com.example.csmall.business.specification.SpecificationStock {
        public String id;
        public String price;
        public int stock;
        public List<String> values;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getPrice() {
            return price;
        }

        /**
         * A commodity has one price per stock.
         */
        @Override
        public String getPriceFalse() {
            return price;
        }

        @Override
        public int getStock() {
            return stock;
        }

        @Override
        public List<String> getValues() {
            return values;
        }
    }

    /**
     * values is the key "[spec:value][spec:value]..." that SkuImageMap looks images up by.
     */
    public static class ImageMap {
        public String values;
        public String imgUrl;
    }
}
