/*
 * Holds a list of letter entries with a total count, a message and a success flag, all as Strings,
 * so the total must be parsed before it is used as a number.
 */
package com.example.csmall.model;

import java.util.List;

public class StationLetterListModel {

    public String msg;
    public String success;
    public String total;
    public List<data> data;



    public class data {

        public String __order;
        public String memberId;
        //title
        public String title;
        //发送的日期
        public String time;
        //text
        public String text;
        public String showTimes;
        public String active;
        //显示的类别
        public String type;
        public String id;
        public String isShow;

        /**
         * isShow is the only field with a getter and setter; the setter lets callers change it on
         * an entry that already exists.
         */
        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
