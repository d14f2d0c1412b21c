/*
 * Holds a message, a success flag and a data block of payment fields: appid, partnerid, prepayid,
 * packages, nonce_str, timestamp, sign, key and notify_url.
 */
package com.example.csmall.model;

public class WxPayModel {

    public String msg;
    public String success;
    public data data;

    public class data {

        public String nonce_str;
        public String prepayid;
        public String partnerid;
        public String packages;
        public String key;
        public String timestamp;
        public String appid;
        public String sign;
        public String notify_url;
    }
}
