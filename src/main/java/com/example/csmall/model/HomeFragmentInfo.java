/*
 * Holds the home banner response and also serves as an ORMLite table. Each data entry is both a
 * parsed banner and a row of the table named by TABLE_NAME.
 */
package com.example.csmall.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

public class HomeFragmentInfo {
    public static final String TABLE_NAME = "HomeImageInfo";
    /**
     data : [{"desc":"商品详情","hrefType":"1","hrefValue":"ff8080815a13ddc5015a14f4fe8b0006","id":"ff8080815a169138015a169137670001","img":"http://203.0.113.10:8465/upload/2017-03-31/58ddabca37197.jpg","title":"","url":""},{"desc":"服务器地址填充","hrefType":"2","hrefValue":"","id":"ff8080815a3753ac015a375861900001","img":"http://203.0.113.10:8464/upload/2017-04-05/58e4ae1744772.png","title":"","url":"http://www.baidu.com"}]
     msg :
     success : true
     */

    public String msg;
    public String success;
    public List<data> data;

    /**
     * The class is static nested so that ORMLite can create rows without an outer instance, and
     * only annotated fields become columns. The _id column is assigned by the database on insert,
     * so storing the same banner twice gives two rows.
     */
    @DatabaseTable(tableName = TABLE_NAME)
    public static class data {
        /**
         * desc : 商品详情
         * hrefType : 1
         * hrefValue : ff8080815a13ddc5015a14f4fe8b0006
         * id : ff8080815a169138015a169137670001
         * img : http://203.0.113.10:8465/upload/2017-03-31/58ddabca37197.jpg
         * title :
         * url :
         */
        @DatabaseField(generatedId = true)
        public int _id;
        @DatabaseField
        public String desc;
        @DatabaseField
        public String id;
        @DatabaseField
        public String img;
        public String hrefType;
        @DatabaseField
        public String title;
        @DatabaseField
        public String url;

        // ORMLite 需要无参构造方法
        data() {}
    }
}
