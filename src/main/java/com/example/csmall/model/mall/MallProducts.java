/*
 * Holds a list of mall products, each with name, image and code, and with price and marketPrice
 * kept as strings.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class MallProducts {
    public boolean success;
    public String msg;
    public List<MallProductsItem> data;

    public static class MallProductsItem {
        public String name;
        public String image;
        public String code;
        public String price;
        public String marketPrice;

    }

}
