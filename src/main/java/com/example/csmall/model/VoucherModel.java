/*
 * Holds a list of voucher entries, each with shop, tenant, price, integral cost, validity times
 * and picture fields. All of them are Strings, so numbers and dates need parsing before use.
 */
package com.example.csmall.model;

import java.util.List;

public class VoucherModel {

    public String msg;
    public String success;
    public List<data> data;

    public class data {

        public String count;
        public String name;
        public String shopId;
        public String saleCount;
        /**
         * Compare this with an integral balance only after both values are parsed.
         */
        public String requiredIntegral;
        public String tenantId;
        public String __order;
        public String recommend;
        public String price;
        public String attr;
        public String active;
        public String url;
        public String createTime;
        public String id;
        //金额相关的标签
        public String denomination;
        //开始的日期格式
        public String startTime;
        //截止的日期格式
        public String endTime;
        //描述
        public String desc;
        public String remark;
        public String pic;
    }
}
