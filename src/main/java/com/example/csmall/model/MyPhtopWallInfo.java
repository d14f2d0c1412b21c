/*
 * Holds a photo-wall response. code, statue and msg give the status, and data lists entries, each
 * with text fields, a userinfo object and an imgall list of images. userinfo reuses the UserInfo
 * type nested in PloyDisplayWall instead of a class of its own, so its shape is defined there. All
 * scalar values are strings.
 */
package com.example.csmall.model;

import java.util.List;

public class MyPhtopWallInfo {

    /**
     * code : succes
     * statue :
     * msg :
     * data : [{"zy_taskaccp_qq":"http://203.0.113.10:8464/upload/2017-03-30/58dcba7501da4.png","zy_taskaccp_sumcoll":"1","zy_taskaccp_statue":"0","zy_taskaccp_name":"11111","zy_taskaccp_rank":"20","zy_taskaccp_finaltime":0,"zy_taskaccp_tel":"11111111","zy_taskaccp_collection":"1","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskaccp_unread":"0","zy_taskaccp_title":"11111","userinfo":{"zy_disgdetail_id":"ff8080815a0fe1ae015a0fe75e4a0006","zy_disgdetail_bid":"ff8080815a0fe1ae015a0fe75e440001","zy_disgdetail_cont":"22222","zy_disgdetail_user":"11111","zy_disgdetail_headimg":"http://203.0.113.10:8464/upload/2017-03-31/58dcab645c055.jpg","zy_disgdetail_praise":"0","zy_disgdetail_ctime":"2017-03-31 16:46:35","zy_disgdetail_did":"","List(zy_disgdetailimg_id":"ff8080815a0fe1ae015a0fe75e480003","zy_disgdetailimg_did":"ff8080815a0fe1ae015a0fe75e4a0006","zy_disgdetailimg_imgurl":"resfiles/img/head.png","zy_disgdetailimg_ctime":"2017-03-30 17:09:41","ROW_NUMBER":"1","List(zy_disgdetailimg_id":"ff8080815a0fe1ae015a0fe75e5d0007","zy_disgdetailimg_did":"ff8080815a0fe1ae015a0fe75e4a0006","zy_disgdetailimg_imgurl":"resfiles/img/head.png","zy_disgdetailimg_ctime":"2017-03-30 17:10:33","ROW_NUMBER":"2","ROW_NUMBER":"1"},"zy_taskaccp_mark":"2017-03-30 17:09:41(旧旧旧旧旧","imgall":[{"zy_taskimg_id":"ff8080815a0fe1ae015a0fe75e480003","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskimg_url":"resfiles/img/head.png","zy_taskimg_ctime":"2017-03-30 17:09:41","ROW_NUMBER":"1"},{"zy_taskimg_id":"ff8080815a0fe1ae015a0fe75e5d0007","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskimg_url":"resfiles/img/head.png","zy_taskimg_ctime":"2017-03-30 17:10:33","ROW_NUMBER":"2"}],"zy_taskaccp_id":"ff8080815a169abf015a169e8ed20004","zy_taskaccp_ctime":"2017-03-31 17:03:20","zy_taskaccp_collection":"1","zy_taskaccp_uid":"ff8080815786bff2015786c1047c0005","zy_taskaccp_detail":"撒旦法是否包含化工化工微服务","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskaccp_mark":"2017-03-31 17:03:20(旧旧旧旧旧","imgall":[{"zy_taskimg_id":"ff8080815a169aad015a169ab13b0001","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskimg_url":"http://203.0.113.10:8464/upload/2017-03-31/58ddaaa5ca490.jpg","zy_taskimg_ctime":"2017-03-31 17:02:59","ROW_NUMBER":"1"}],"zy_taskaccp_id":"ff8080815a16a0f1015a16a1f2c50001","zy_taskaccp_ctime":"2017-03-31 17:08:08","zy_taskaccp_uid":"ff8080815786bff2015786c1047c0005","zy_taskaccp_detail":"111111111","ROW_NUMBER":"1"}]
     */

    public String code;
    public String statue;
    public String msg;
    public List<data> data;

    /**
     * One entry. Some fields, such as zy_taskaccp_mark, hold a time followed by more text in the
     * sample, so they are not pure dates.
     */
    public class data {
        /**
         * zy_taskaccp_qq : http://203.0.113.10:8464/upload/2017-03-30/58dcba7501da4.png
         * zy_taskaccp_sumcoll : 1
         * zy_taskaccp_statue : 0
         * zy_taskaccp_name : 11111
         * zy_taskaccp_rank : 20
         * zy_taskaccp_finaltime : 0
         * zy_taskaccp_tel : 11111111
         * zy_taskaccp_collection : 1
         * zy_task_id : ff8080815a0fe1ae015a0fe75e440001
         * zy_taskaccp_unread : 0
         * zy_taskaccp_title : 11111
         * userinfo : {"zy_disgdetail_id":"ff8080815a0fe1ae015a0fe75e4a0006","zy_disgdetail_bid":"ff8080815a0fe1ae015a0fe75e440001","zy_disgdetail_cont":"22222","zy_disgdetail_user":"11111","zy_disgdetail_headimg":"http://203.0.113.10:8464/upload/2017-03-31/58dcab645c055.jpg","zy_disgdetail_praise":"0","zy_disgdetail_ctime":"2017-03-31 16:46:35","zy_disgdetail_did":"","List(zy_disgdetailimg_id":"ff8080815a0fe1ae015a0fe75e480003","zy_disgdetailimg_did":"ff8080815a0fe1ae015a0fe75e4a0006","zy_disgdetailimg_imgurl":"resfiles/img/head.png","zy_disgdetailimg_ctime":"2017-03-30 17:09:41","ROW_NUMBER":"1","List(zy_disgdetailimg_id":"ff8080815a0fe1ae015a0fe75e5d0007","zy_disgdetailimg_did":"ff8080815a0fe1ae015a0fe75e4a0006","zy_disgdetailimg_imgurl":"resfiles/img/head.png","zy_disgdetailimg_ctime":"2017-03-30 17:10:33","ROW_NUMBER":"2","ROW_NUMBER":"1"}
         * zy_taskaccp_mark : 2017-03-30 17:09:41(旧旧旧旧旧
         * imgall : [{"zy_taskimg_id":"ff8080815a0fe1ae015a0fe75e480003","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskimg_url":"resfiles/img/head.png","zy_taskimg_ctime":"2017-03-30 17:09:41","ROW_NUMBER":"1"},{"zy_taskimg_id":"ff8080815a0fe1ae015a0fe75e5d0007","zy_task_id":"ff8080815a0fe1ae015a0fe75e440001","zy_taskimg_url":"resfiles/img/head.png","zy_taskimg_ctime":"2017-03-30 17:10:33","ROW_NUMBER":"2"}]
         * zy_taskaccp_id : ff8080815a169abf015a169e8ed20004
         * zy_taskaccp_ctime : 2017-03-31 17:03:20
         * zy_taskaccp_uid : ff8080815786bff2015786c1047c0005
         * zy_taskaccp_detail : 撒旦法是否包含化工化工微服务
         */

        public String zy_taskaccp_qq;
        public String zy_taskaccp_sumcoll;
        public String zy_taskaccp_statue;
        public String zy_taskaccp_name;
        public String zy_taskaccp_rank;
        /**
         * finaltime is the number 0 in the sample but held as a String, so it must be parsed
         * before use.
         */
        public String zy_taskaccp_finaltime;
        public String zy_taskaccp_tel;
        /**
         * collection, sumcoll, unread, statue and rank arrive as numeric text such as "1", "0" and
         * "20".
         */
        public String zy_taskaccp_collection;
        public String zy_task_id;
        public String zy_taskaccp_unread;
        public String zy_taskaccp_title;
        /**
         * This field is typed by PloyDisplayWall.UserInfo, so a change to that class changes how
         * the field is filled.
         */
        public PloyDisplayWall.UserInfo userinfo;
        public String zy_taskaccp_mark;
        public String zy_taskaccp_id;
        public String zy_taskaccp_ctime;
        public String zy_taskaccp_uid;
        public String zy_taskaccp_detail;
        public String ROW_NUMBER;
        /**
         * Image list. In the sample, each image's zy_task_id equals the entry's zy_task_id.
         */
        public List<imgall> imgall;
    }

    /**
     * One image. zy_taskimg_url may be a full http URL or, as in the sample, a relative path with
     * no scheme, so a consumer cannot assume a scheme before loading it.
     */
    public class imgall {
        /**
         * zy_taskimg_id : ff8080815a169aad015a169ab13b0001
         * zy_task_id : ff8080815a0fe1ae015a0fe75e440001
         * zy_taskimg_url : http://203.0.113.10:8464/upload/2017-03-31/58ddaaa5ca490.jpg
         * zy_taskimg_ctime : 2017-03-31 17:02:59
         * ROW_NUMBER : 1
         */

        public String zy_taskimg_id;
        public String zy_task_id;
        public String zy_taskimg_url;
        public String zy_taskimg_ctime;
        /**
         * Numbers images within their own imgall list, 1 and 2 for the two images of the sample's
         * first entry.
         */
        public String ROW_NUMBER;
    }
}
