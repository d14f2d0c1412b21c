/*
 * Holds one product shown alongside a live broadcast: id, code, name, price, tax and freight, its
 * brand name, an image list and a specification reused from CommodityModel.
 */
package com.example.csmall.model.live;

import com.example.csmall.model.mall.CommodityModel;

import java.util.List;

public class WatchAndBuyModel {
    /**
     * success : true
     * msg : 成功
     */

    public boolean success;
    public String msg;
    public WatchAndBuyData data;

    public class WatchAndBuyData{
        public String id;
        public String code;
        public String name;
        public String freight;
        public String euroPrice;
        /**
         * price is a float, while euroPrice, tax and freight are strings.
         */
        public float price;
        public CommodityModel.Specification specification;
        public String tax;
        public DataBrand brand;
        public List<DataImages> images;
    }

    public class DataBrand{
        public String name;
    }

    public class DataImages{
        public String imgUrl;
        public String alt;
        public String desc;

    }
}
