/*
 * Holds the state of one crowdfunding sale: start, end and server now as longs, counters and
 * status as strings, and a list of price tiers. CrowdFundModel.DataList and PreSaleModel.SaleData
 * both extend it and add a product, so any change here reaches both.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class CrowdFundDetailData {
    /**
     * id : -74182137750461192
     * tenantId : e189052f5cd84bd2923f3dd8342cf90f
     * productId : 5d59a3101d624f50881638e6e456e706
     * endTime : 12313123123123
     * startTime : 12313123123123
     * now : 12313
     * buyCount : 1212
     * status : SALE_IN
     * subscription : 1212
     * canPayTime : 1
     * canPayEndTime : 1231444444
     * priceConfig : [{"price":"1","min":"1"}]
     */

    public String id;
    public String tenantId;
    public String productId;
    public long endTime;
    public long startTime;
    public long now;
    public String buyCount;
    public String status;
    public String subscription;
    public String canPayTime;
    public String canPayEndTime;
    public String price;
    public List<PriceConfig> priceConfig;

    /**
     * Each tier pairs a price with a min threshold, both kept as strings.
     */
    public static class PriceConfig {
        /**
         * price : 1
         * min : 1
         */

        public String price;
        public String min;
    }

}
