/*
 * Holds a list of presale entries, each adding a product summary with image, name, sales count and
 * subscription to the timing, status and price tiers inherited from CrowdFundDetailData.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class PreSaleModel {
    public List<SaleData> data;
    public String msg;
    public Boolean success;

    public class SaleData extends CrowdFundDetailData{
        public DataProduct product;
    }

    public class DataProduct{
        /**
         * img :
         * salesCount : 0
         * subscription : 12.00
         */

        public String img;
        public String name;
        public String salesCount;
        public String subscription;
    }
}
