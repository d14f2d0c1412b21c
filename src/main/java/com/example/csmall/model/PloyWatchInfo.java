/*
 * Holds status, code and message strings, plus a list of contest id and name pairs.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyWatchInfo {
    public List<Data> data;
    public String statue;
    public String code;
    public String msg;
    public class Data{
         public String contestid;
        public String contestname;
    }
}
