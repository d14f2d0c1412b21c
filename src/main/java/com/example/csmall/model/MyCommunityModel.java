/*
 * Holds a user's article list. success and msg give the status, and data lists articles with text,
 * author id, title, ids and a single image string. It carries none of the comments and likes that
 * CommunityModel holds.
 */
package com.example.csmall.model;

import java.util.List;

public class MyCommunityModel {

    /**
     msg :
     data : [{"pt_article_ctime":"2017-10-13 02:25:32","pt_article_text":"测试测试测试测试","pt_article_userid":"ff8080815f0e8314015f0eb8185d0006","pt_article_aid":"ff8080815f0f9cf2015f0f9d101c000a","pt_article_title":"测试","pt_article_id":"ff8080815f10c0f2015f15fdeada0004","ROW_NUMBER":"1","pt_article_img":""}]
     success : true
     */

    public String msg;
    public String success;
    public List<data> data;

    public class data {
        /**
         * pt_article_ctime : 2017-10-13 02:25:32
         * pt_article_text : 测试测试测试测试
         * pt_article_userid : ff8080815f0e8314015f0eb8185d0006
         * pt_article_aid : ff8080815f0f9cf2015f0f9d101c000a
         * pt_article_title : 测试
         * pt_article_id : ff8080815f10c0f2015f15fdeada0004
         * ROW_NUMBER : 1
         * pt_article_img :
         */

        public String pt_article_ctime;
        public String pt_article_text;
        public String pt_article_userid;
        public String pt_article_aid;
        public String pt_article_title;
        public String pt_article_id;
        public String ROW_NUMBER;
        /**
         * Can be an empty string, as in the sample, so test for emptiness as well as null before
         * loading an image.
         */
        public String pt_article_img;
    }
}
