/*
 * Holds a crowdfunding list response whose SaleData carries an int totalLength and entries that
 * each add a product summary to the sale fields inherited from CrowdFundDetailData.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class CrowdFundModel {
    public SaleData data;
    public String msg;
    public Boolean success;

    public class SaleData{
        public int totalLength;
        public List<DataList> list;
    }

    public class DataList extends CrowdFundDetailData{
        public DataProduct product;
    }

    public class DataProduct{
        /**
         * name : 陆上牧场---特级原切合奶牛
         * price : 33.0
         */

        public String name;
        public String image;
        public String price;
    }


}
