/*
 * Holds a side-menu response. success and msg give the status, and data lists menu groups. Each
 * group has a desc, mark, name, url and a list of items, whose entries carry a name, url, desc and
 * an hrefType/hrefValue pair.
 */
package com.example.csmall.model;

import java.util.List;

public class LeftMenuListModel {

    /**
     * desc : 北京bjdn
     * items : {"desc":"","hrefType":"1","hrefValue":"ff80808161c68ed00161c68f3ef20000","name":"北京10086","url":"http://oss.example/images/2016050317052481Pa.jpg"}
     * mark : bjdn
     * name : 北京bjdn
     * url : http://oss.example/images/2016050317052481Pa.jpg
     */

    public String msg;
    public String success;
    public List<data> data;

    public class data {
        public String desc;
        public List<items> items;
        public String mark;
        public String name;
        public String url;
    }

    public class items {
        /**
         * desc :
         * hrefType : 1
         * hrefValue : ff80808161c68ed00161c68f3ef20000
         * name : 北京10086
         * url : http://oss.example/images/2016050317052481Pa.jpg
         */

        public String desc;
        /**
         * hrefType is text such as "1", and hrefValue holds an id string in the sample.
         */
        public String hrefType;
        public String hrefValue;
        public String name;
        public String url;
    }
}
