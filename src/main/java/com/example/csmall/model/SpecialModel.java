/*
 * Holds a list of activity sections, each with an image and a list of items carrying id, name,
 * image and price. Here success is a boolean, not a String.
 */
package com.example.csmall.model;

import java.util.List;

public class SpecialModel {

    public String msg;
    public boolean success;
    public List<SpecialData> data;

    public class SpecialData {
        public String activity;
        public String img;
        public List<DataList> list;
    }

    public class DataList {
        public String image;
        public String price;
        public String id;
        public String name;
    }
}
