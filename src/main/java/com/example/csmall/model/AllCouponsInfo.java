package com.example.csmall.model;

import java.util.List;

/**
 * Coupon list. Every value except collect is a string, including count, full, price and restCount,
 * so parse them before comparing: as text, "50" sorts after "100".
 */
public class AllCouponsInfo {

    /**
     active : 1
     code : priceJK7860
     collect : false
     count : 100
     createTime : 2016-09-14 19:37:55
     desc : 当订单满50元
     endTime : 2016-09-14 00:00
     full : 50
     id : 50
     jobId :
     name : 黄金联盟
     price : 10
     productCount : 1
     productIds : ff8080815739c9c2015739d8a469001b
     restCount : 4
     shopId : ff808081461ee50601461f3495770006
     startTime : 2016-09-14 00:00
     statusText : 进行中
     statusValue : 进行中
     tenantId : ff808081461ee50601461f3495770001
     workerId :
     */

    public String msg;
    public String success;
    public String total;
    public List<data> data;

    public class data {
        public String active;
        public String code;
        public String count;
        public String createTime;
        public String desc;
        public String endTime;
        public String full;
        public String id;
        public String jobId;
        public String name;
        public String price;
        public String productCount;
        public String productIds;
        public String restCount;
        public String shopId;
        public String startTime;
        public String statusText;
        public String statusValue;
        public String tenantId;
        public String workerId;
        /**
         * This is the only boolean here, and it reads false when the key is absent, the same as an
         * explicit false.
         */
        public boolean collect;

        public String __order;
    }
}
