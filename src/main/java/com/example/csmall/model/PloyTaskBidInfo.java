/*
 * Holds a reply with status, code, message and a list of Data entries, each keyed by zy_task_id
 * and zy_taskaccp_id. Each entry reuses PloyTaskAll.UserInfo for its user and PloyMyTask.Imgall
 * for its images, so a change to those nested types also changes this shape.
 */
package com.example.csmall.model;

import java.util.List;

public class PloyTaskBidInfo {
    public List<Data> data;
    public String statue;
    public String code;
    public String msg;
    public class Data {
        public String zy_task_id;
        public String zy_taskaccp_id;
        public String zy_taskaccp_name;
        public String zy_taskaccp_qq;
        public String zy_taskaccp_collection;
        public String zy_taskaccp_finaltime;
        public String zy_taskaccp_uid;
        public String zy_taskaccp_detail;
        public String zy_taskaccp_ctime;
        public String zy_taskaccp_mark;
        public String zy_taskaccp_statue;
        public String zy_taskaccp_title;
        public String zy_taskaccp_unread;
        public String zy_taskaccp_sumcoll;
        public String zy_taskaccp_rank;

        public String ROW_NUMBER;
        public PloyTaskAll.UserInfo userinfo;
        public List<PloyMyTask.Imgall> imgall;
    }


}
