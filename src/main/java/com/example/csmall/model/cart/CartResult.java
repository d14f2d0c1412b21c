/*
 * Holds a cart as an item list plus amounts and counts kept as Strings, along with lists of
 * unchecked entries, offers and coupons.
 */
package com.example.csmall.model.cart;

import java.util.List;

public class CartResult {

    public List<CartItem> list;
    public String marketAmount;
    public String checkedCount;
    public String freight;
    public String kindCount;
    public String integral;
    public String totalAmount;
    public String kindsCount;
    public String totalCount;
    public String offerForShow;
    public String offer;

    /**
     * unchechedList holds plain strings, not CartItem objects.
     */
    public List<String> unchechedList;
    public List<Offer> offerList;
    public List<String> coupons;



    public static class CartItem{

        public String specValue;
        public String specId;
        public String integral;
        /**
         * isCheck is the only boolean in CartItem; every price, count and stock value is a String
         * and needs parsing before any arithmetic.
         */
        public boolean isCheck;
        public String stock;
        public String count;
        public String id;
        public String marketPrice;
        public String price;
        public String subscriptionPrice;
        public String basePrice;
        public String code;
        public String name;
        public String buyCountLimit;
        public String image;
        public String pic;
        public String unit;

    }

    /**
     * One offer rule, given by type, value, activity, oper and desc, all as Strings.
     */
    public static class Offer{

        public String type;
        public String value;
        public String activity;
        public String oper;
        public String desc;
    }

}
