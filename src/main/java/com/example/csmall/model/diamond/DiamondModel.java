/*
 * Gson fills this from the reply: data holds the diamond detail, its matchable rings and the ring
 * filter names. Each ring brings its own stock rows and spec config, whose order indexes each
 * row's specValue. StockInfo and SpecConfig are Parcelable so they can pass between screens, and
 * StockInfo also serves shared spec code through SpecificationStock.
 */
package com.example.csmall.model.diamond;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.csmall.business.specification.SpecificationStock;

import java.util.List;
import java.util.Map;

/**
 * Reply of diamondItemUrl + id: the diamond itself and the rings that can be matched with it.
 */
public class DiamondModel {

    public Data data;

    public static class Data {
        public DiamondDetail detail;
        /**
         * Sorting this list by natural order puts the cheapest ring first.
         */
        public List<RingModel> ringList;
        /**
         * Names of the ring options, shown as the filter choices.
         */
        public List<String> ringAttr;
    }

    public static class DiamondDetail {
        public String code;
        public String name;
        public String image;
        public String price;
        public String subscription;
        public String specId;
        /**
         * Attribute name-value pairs as the reply sends them.
         */
        public Map<String, String> attrList;
    }

    /**
     * Natural order is by price, lowest first.
     */
    public static class RingModel implements Comparable<RingModel> {
        public String id;
        public String code;
        public String name;
        public String image;
        public String price;
        public StockList stockList;
        /**
         * specConfig.get(i) names the i-th value of each stock's specValue.
         */
        public List<SpecConfig> specConfig;

        @Override
        public int compareTo(RingModel another) {
            // Both prices are parsed on each compare; non-numeric text throws
            // NumberFormatException and a null price throws. Example: "899.5" against "1999" gives
            // a negative result, so the 899.5 ring sorts first.
            return Double.compare(Double.valueOf(price), Double.valueOf(another.price));
        }
    }

    public static class StockList {
        /**
         * Nested one level to match the reply's stockList object; may be null if the reply omits
         * it.
         */
        public List<StockInfo> specTotalStock;
    }

    public static class StockInfo implements SpecificationStock, Parcelable {
        public String id;
        public String price;
        public int stock;
        public List<String> specValue;

        /**
         * Reads in the order writeToParcel writes: id, price, stock, specValue; change both
         * together.
         */
        protected StockInfo(Parcel in) {
            id = in.readString();
            price = in.readString();
            stock = in.readInt();
            specValue = in.createStringArrayList();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public String getPriceFalse() {
            // Same as getPrice: a ring stock has one price.
            return price;
        }

        @Override
        public int getStock() {
            return stock;
        }

        @Override
        public List<String> getValues() {
            // The list itself, not a copy; changes by callers show in this stock.
            return specValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(price);
            dest.writeInt(stock);
            // Pairs with createStringArrayList in the Parcel constructor.
            dest.writeStringList(specValue);
        }

        /**
         * Parcelable finds this by its field name CREATOR, so it must stay public static.
         */
        public static final Creator<StockInfo> CREATOR = new Creator<StockInfo>() {
            @Override
            public StockInfo createFromParcel(Parcel in) {
                return new StockInfo(in);
            }

            @Override
            public StockInfo[] newArray(int size) {
                return new StockInfo[size];
            }
        };
    }

    /**
     * enabledValueList holds the options of one spec, separated by commas.
     */
    public static class SpecConfig implements Parcelable {
        public String name;
        public String enabledValueList;

        /**
         * Reads name then enabledValueList, the order writeToParcel writes them.
         */
        protected SpecConfig(Parcel in) {
            name = in.readString();
            enabledValueList = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(enabledValueList);
        }

        public static final Creator<SpecConfig> CREATOR = new Creator<SpecConfig>() {
            @Override
            public SpecConfig createFromParcel(Parcel in) {
                return new SpecConfig(in);
            }

            @Override
            public SpecConfig[] newArray(int size) {
                return new SpecConfig[size];
            }
        };
    }
}
