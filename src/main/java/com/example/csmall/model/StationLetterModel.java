/*
 * Holds a single letter in data, with the same fields as one entry of StationLetterListModel but
 * without accessors, plus a message and a success flag.
 */
package com.example.csmall.model;

/**
 * 站内信的实体类
 */
public class StationLetterModel {

    public String msg;
    public String success;
    public data data;

    public class data {

        public String __order;
        public String memberId;
        public String title;
        public String time;
        public String text;
        public String showTimes;
        public String active;
        public String type;
        public String id;
        public String isShow;
    }
}
