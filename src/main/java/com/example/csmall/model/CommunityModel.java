/*
 * Holds a community feed response. success and msg give the status, data lists articles, and each
 * article nests its comments in evaluate and its likes in praise_list. The outer class and all
 * three nested classes implement Serializable. Because the nested classes are inner (non-static),
 * each instance also refers to its enclosing CommunityModel, so serializing one article writes the
 * outer object as well.
 */
package com.example.csmall.model;

import java.io.Serializable;
import java.util.List;

/**
 * 社区界面model
 */
public class CommunityModel implements Serializable {

    /**
     msg :
     data : [{"pt_article_ctime":"2017-10-13 02:25:32","pt_article_text":"测试测试测试测试测试","pt_article_userid":"测试","pt_article_aid":"ff8080815f039868015f79b76ace000a","pt_article_title":"","pt_article_id":"ff8080815f10c0f2015f15fbf0cb0002","username":"用户甲","pt_article_img":"http://oss.example/images/doby_20170614002155PNwh.jpg","ROW_NUMBER":"1","praise_sum":0,"image":"http://203.0.113.10:8464/upload/2016-08-17/57b43adfea1ba.jpg","evaluate":[{"pt_article_evaluate_id":"ff8080815f0d2061015f0d20c19d000c","pt_article_evaluate_fid":"ff8080815f10c0f2015f15fbf0cb0002","pt_article_evaluate_userid":"ff8080815f0e8314015f0eb8185d0006","pt_article_evaluate_touserid":"ff8080815f0d2061015f0d20c19d000c","pt_article_evaluate_content":"非常好","pt_article_evaluate_ctime":"2017-10-12 15:22:41","ROW_NUMBER":"1","name":"","toname":""}],"praise_list":[],"praise":"false"}]
     success : true
     */

    public String msg;
    public String success;
    /**
     * Each element is one article; the sample holds a single one, with ROW_NUMBER "1".
     */
    public List<data> data;

    /**
     * One article. Besides pt_article_img, it declares pt_article_img2 and pt_article_img3, which
     * the sample lacks, so readers must allow null in those slots.
     */
    public class data implements Serializable{
        /**
         * pt_article_ctime : 2017-10-13 02:25:32
         * pt_article_text : 测试测试测试测试测试
         * pt_article_userid : 测试
         * pt_article_aid : ff8080815f039868015f79b76ace000a
         * pt_article_title :
         * pt_article_id : ff8080815f10c0f2015f15fbf0cb0002
         * username : 用户甲
         * pt_article_img : http://oss.example/images/doby_20170614002155PNwh.jpg
         * ROW_NUMBER : 1
         * praise_sum : 0
         * image : http://203.0.113.10:8464/upload/2016-08-17/57b43adfea1ba.jpg
         * evaluate : [{"pt_article_evaluate_id":"ff8080815f0d2061015f0d20c19d000c","pt_article_evaluate_fid":"ff8080815f10c0f2015f15fbf0cb0002","pt_article_evaluate_userid":"ff8080815f0e8314015f0eb8185d0006","pt_article_evaluate_touserid":"ff8080815f0d2061015f0d20c19d000c","pt_article_evaluate_content":"非常好","pt_article_evaluate_ctime":"2017-10-12 15:22:41","ROW_NUMBER":"1","name":"","toname":""}]
         * praise_list : []
         * praise : false
         */

        public String pt_article_ctime;
        public String pt_article_text;
        public String pt_article_userid;
        public String pt_article_aid;
        public String pt_article_title;
        public String pt_article_id;
        public String username;
        public String pt_article_img;
        public String pt_article_img2;
        public String pt_article_img3;
        public String ROW_NUMBER;
        /**
         * The sample gives praise_sum as the number 0, but it is held as a String here, so a count
         * needs parsing before use.
         */
        public String praise_sum;
        public String image;
        /**
         * Comments on this article. In the sample, each comment's pt_article_evaluate_fid equals
         * the article's pt_article_id.
         */
        public List<evaluate> evaluate;
        /**
         * Likes on this article. It is empty ([]) in the sample, so code that walks it must handle
         * zero entries; the sample's separate praise key has no field and is dropped.
         */
        public List<praise_list> praise_list;

    }

    /**
     * One comment. Its only constructor takes all nine values in field order, so there is no
     * no-argument constructor. As an inner class, a direct new also needs an enclosing
     * CommunityModel.
     */
    public class evaluate implements Serializable{
        public evaluate(String pt_article_evaluate_id, String pt_article_evaluate_fid, String pt_article_evaluate_userid, String pt_article_evaluate_touserid, String pt_article_evaluate_content, String pt_article_evaluate_ctime, String ROW_NUMBER, String name, String toname) {
            this.pt_article_evaluate_id = pt_article_evaluate_id;
            this.pt_article_evaluate_fid = pt_article_evaluate_fid;
            this.pt_article_evaluate_userid = pt_article_evaluate_userid;
            this.pt_article_evaluate_touserid = pt_article_evaluate_touserid;
            this.pt_article_evaluate_content = pt_article_evaluate_content;
            this.pt_article_evaluate_ctime = pt_article_evaluate_ctime;
            this.ROW_NUMBER = ROW_NUMBER;
            this.name = name;
            this.toname = toname;
        }

        /**
         * pt_article_evaluate_id : ff8080815f0d2061015f0d20c19d000c
         * pt_article_evaluate_fid : ff8080815f10c0f2015f15fbf0cb0002
         * pt_article_evaluate_userid : ff8080815f0e8314015f0eb8185d0006
         * pt_article_evaluate_touserid : ff8080815f0d2061015f0d20c19d000c
         * pt_article_evaluate_content : 非常好
         * pt_article_evaluate_ctime : 2017-10-12 15:22:41
         * ROW_NUMBER : 1
         * name :
         * toname :
         */

        public String pt_article_evaluate_id;
        public String pt_article_evaluate_fid;
        public String pt_article_evaluate_userid;
        public String pt_article_evaluate_touserid;
        public String pt_article_evaluate_content;
        public String pt_article_evaluate_ctime;
        public String ROW_NUMBER;
        /**
         * name and toname are empty strings in the sample, so a null check alone does not show
         * whether a name is present.
         */
        public String name;
        public String toname;
    }

    /**
     * One like record. It has the same fields as CommunityZanModel.data but is a separate type,
     * and pt_customer_name can be null, as the sample shows.
     */
    public class praise_list implements Serializable{
        /**
         * pt_customer_name : null
         * article_id : ff8080815fa46325015fa46f52850015
         * pt_customer_account : ff8080815fa41c34015fa49ac27f000v
         * ROW_NUMBER : 1
         */

        public String pt_customer_name;
        public String article_id;
        public String pt_customer_account;
        public String ROW_NUMBER;
    }
}
