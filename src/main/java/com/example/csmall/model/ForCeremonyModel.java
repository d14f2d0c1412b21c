package com.example.csmall.model;

import java.util.List;

public class ForCeremonyModel {

    /**
     count : 15
     endTime : 2017年09月01日23时59分59秒
     id : ff8080815d80a57b015d81ab47b40031
     img : http://203.0.113.10:8465/upload/2017-08-01/5980b751e0c01.png
     integral : 1000
     name : 城市IP中国节|七夕节—不如我们谈恋爱吧！
     productId : ff8080815b9b04ea015b9b07483d0002
     startTime : 2017年07月18日16时48分13秒
     */

    public String success;
    public String msg;
    public List<data> data;

    public class data {
        /**
         * count and integral are strings, such as "15" and "1000", so parse them before use.
         */
        public String count;
        /**
         * startTime and endTime use the pattern yyyy年MM月dd日HH时mm分ss秒, e.g. 2017年09月01日23时59分59秒,
         * not a dash format.
         */
        public String endTime;
        public String id;
        public String img;
        public String integral;
        public String name;
        public String productId;
        public String startTime;

    }
}
