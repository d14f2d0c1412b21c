package com.example.csmall.model;

import java.util.List;

/**
 * 收藏的model
 */
public class CollectModel {

    /**
     active : 0或1(0不活跃，1活跃)
     id : ID值
     image : 图片名字
     memberId : 会员名字
     name : 标题名字
     object : goods（商品）、investigation（调查问卷）、questionNaire（问卷）
     objectId : String, 指定的item
     price : 默认为null
     stock : 默认"0"
     time : 收藏时间
     type : 默认为null
     */

    public String msg;
    /**
     * success and total are strings, not a boolean and a number.
     */
    public String success;
    public String total;
    public List<data> data;

    public class data {
        public String active;
        public String id;
        public String image;
        public String memberId;
        public String name;
        public String object;
        public String objectId;
        /**
         * price and type can be null and stock is a string such as "0", so null-check before
         * parsing either.
         */
        public String price;
        public String stock;
        public String time;
        public String type;

        public String __order;
    }
}
