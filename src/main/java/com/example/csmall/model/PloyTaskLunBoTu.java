/*
 * Holds a code, a message and a list of advertising entries, each with an id, type, image, sponsor
 * ids, url and creation time.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyTaskLunBoTu {
    public String code;
    public String msg;
    public List<Data> data;
    public class Data{
        public  String zy_advertising_id;//广告ID
        public String zy_advertising_type;//类型
        public String zy_advertising_img;//图片
        public String zy_advertising_wid;//赞助商ID
        public String zy_advertising_ctime;
        public String zy_advertising_aid;//赞助商id
        public String zy_advertising_url;
        public String ROW_NUMBER;
    }
}
