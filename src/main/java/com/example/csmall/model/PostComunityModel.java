/*
 * Holds a success flag, a message and a list of article entries. Every field, including the
 * success flag and the time, is a String, so callers must parse these values themselves.
 */
package com.example.csmall.model;

import java.util.List;

public class PostComunityModel {

    public String success;
    public String msg;
    public List<data> data;

    public class data {
        public String ROW_NUMBER;               //列表序号
        public String pt_article_id;            //文章Id
        public String pt_article_title;         //文章标题
        public String pt_article_text;          //文章内容
        public String pt_article_img;           //图片路径
        public String pt_article_ctime;         //发布时间
        /**
         * Besides pt_article_img, an entry can carry two more image paths in pt_article_img2 and
         * pt_article_img3.
         */
        public String pt_article_img2;
        public String pt_article_img3;
        public String pt_article_userid;
        public String pt_article_aid;
    }
}
