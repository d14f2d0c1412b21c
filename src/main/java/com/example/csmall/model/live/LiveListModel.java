/*
 * Holds a paged list response for live broadcasts: top-level counts and flags as strings, and a
 * Data block with a totalLength string and ListData entries. Every ListData field, including
 * status, times and ids, is a string, so the status codes in its comment are compared as text, for
 * example "1".equals(item.status).
 */
package com.example.csmall.model.live;

import java.util.List;

public class LiveListModel {
    public String loadFilesCount;

    public String success;

    public Data data;

    public String queryCount;

    public String msg;

    public static class Data{
        public List<ListData> list;

        public String totalLength;
    }

    /**
     * 0未开始 1直播中 2预告开始 3预告结束 4直播已结束
     */
    public static class ListData {
        public String type;

        public String __order;

        public String imgUrl;

        public String advanceId;

        public String activityName;

        public String productCode;

        public String productName;

        public String active;

        public String brandName;

        public String id;

        public String startTime;

        public String endTime;

        public String videoUrl;

        public String productId;

        public String online;

        public String remark;

        public String createTime;

        public String order;

        public String size;

        public String status;
    }

}
