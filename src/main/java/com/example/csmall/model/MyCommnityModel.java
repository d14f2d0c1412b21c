/*
 * Holds the response for a single community article. Unlike CommunityModel, data here is one
 * object rather than a list, and it nests the article's comments in evaluate and its likes in
 * praise_list. The outer class and its three inner classes implement Serializable, and each inner
 * instance refers to its enclosing MyCommnityModel, so serializing the article writes the outer
 * object too. All values are strings.
 */
package com.example.csmall.model;

import java.io.Serializable;
import java.util.List;

public class MyCommnityModel implements Serializable{

    /**
     * msg :
     * data : {"pt_article_ctime":"2017-09-06 17:38:54","pt_article_aid":"ff8080815e49297e015e55ac32350012","pt_article_id":"ff8080815e567518015e567faefd0000","username":"","image":"http://203.0.113.10:8464/upload/2017-11-09/59f3d7e3ad259.jpg","pt_article_title":"","pt_article_img":"http://203.0.113.10:8464/upload/2017-09-06/59afb4eebc0f9.jpg","pt_article_text":"gesrgeteewrasdrjuygaews","ROW_NUMBER":"1","praise_sum":0,"pt_article_userid":"测试","evaluate":[{"pt_article_evaluate_id":"ff8080815f1e36de015f1f7d5ed30005","pt_article_evaluate_fid":"ff8080815f1e36de015f1f7d07f40002","pt_article_evaluate_userid":"ff8080815f0e8314015f0eb8185d0006","pt_article_evaluate_touserid":"ff8080815f0e8314015f0eb8185d0006","pt_article_evaluate_content":"哟哟<span onclick=\"readThenZanForYou(this.attributes.zanPosition.value,'ff8080815f570108015f57026ce60000','MyCommunityDetailActivity')\" zanPosition=\"0\" style=\"cursor: pointer;color: #add5fb\"><i class=\"glyphicon glyphicon-thumbs-up\"></i>点赞<\/span>","pt_article_evaluate_ctime":"2017-10-13 19:17:25","ROW_NUMBER":"1","name":"测试","toname":""}],"praise_list":[{"pt_customer_name":"测试","article_id":"ff8080815f102c6e015f1033c7540003","pt_customer_account":"ff8080815f0e8314015f0eb8185d0006","ROW_NUMBER":"1"}]}
     success : true
     */

    public String msg;
    /**
     * The field and its type are both named data, which Java allows because field and type names
     * live apart. Here the type resolves to the nested class below.
     */
    public data data;
    public String success;

    /**
     * One article. pt_article_img2 and pt_article_img3 are declared but missing from the sample,
     * so they may be null, while username may be an empty string.
     */
    public class data implements Serializable{
        /**
         * pt_article_ctime : 2017-09-06 17:38:54
         * pt_article_aid : ff8080815e49297e015e55ac32350012
         * pt_article_id : ff8080815e567518015e567faefd0000
         * username :
         * image : http://203.0.113.10:8464/upload/2017-11-09/59f3d7e3ad259.jpg
         * pt_article_title :
         * pt_article_img : http://203.0.113.10:8464/upload/2017-09-06/59afb4eebc0f9.jpg
         * pt_article_text : gesrgeteewrasdrjuygaews
         * ROW_NUMBER : 1
         * praise_sum : 0
         * pt_article_userid : 测试
         * evaluate : [{"pt_article_evaluate_id":"ff8080815f1e36de015f1f7d5ed30005","pt_article_evaluate_fid":"ff8080815f1e36de015f1f7d07f40002","pt_article_evaluate_userid":"ff8080815f0e8314015f0eb8185d0006","pt_article_evaluate_touserid":"ff8080815f0e8314015f0eb8185d0006","pt_article_evaluate_content":"哟哟<span onclick=\"readThenZanForYou(this.attributes.zanPosition.value,'ff8080815f570108015f57026ce60000','MyCommunityDetailActivity')\" zanPosition=\"0\" style=\"cursor: pointer;color: #add5fb\"><i class=\"glyphicon glyphicon-thumbs-up\"></i>点赞<\/span>","pt_article_evaluate_ctime":"2017-10-13 19:17:25","ROW_NUMBER":"1","name":"测试","toname":""}]
         * praise_list : [{"pt_customer_name":"测试","article_id":"ff8080815f102c6e015f1033c7540003","pt_customer_account":"ff8080815f0e8314015f0eb8185d0006","ROW_NUMBER":"1"}]
         */

        public String pt_article_ctime;
        public String pt_article_aid;
        public String pt_article_id;
        public String username;
        public String image;
        public String pt_article_title;
        public String pt_article_img;
        public String pt_article_img2;
        public String pt_article_img3;
        public String pt_article_text;
        public String ROW_NUMBER;
        /**
         * praise_sum is the number 0 in the sample yet is held as a String, so it must be parsed
         * before it is used as a count.
         */
        public String praise_sum;
        public String pt_article_userid;
        public List<evaluate> evaluate;
        public List<praise_list> praise_list;
    }

    /**
     * One comment. Its only constructor sets all nine fields in order, so there is no no-argument
     * constructor. As an inner class, new also needs an enclosing MyCommnityModel.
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
         * pt_article_evaluate_id : ff8080815f1e36de015f1f7d5ed30005
         * pt_article_evaluate_fid : ff8080815f1e36de015f1f7d07f40002
         * pt_article_evaluate_userid : ff8080815f0e8314015f0eb8185d0006
         * pt_article_evaluate_touserid : ff8080815f0e8314015f0eb8185d0006
         * pt_article_evaluate_content : 哟哟<span onclick="readThenZanForYou(this.attributes.zanPosition.value,'ff8080815f570108015f57026ce60000','MyCommunityDetailActivity')" zanPosition="0" style="cursor: pointer;color: #add5fb"><i class="glyphicon glyphicon-thumbs-up"></i>点赞</span>
         * pt_article_evaluate_ctime : 2017-10-13 19:17:25
         * ROW_NUMBER : 1
         * name : 测试
         * toname :
         */

        public String pt_article_evaluate_id;
        public String pt_article_evaluate_fid;
        public String pt_article_evaluate_userid;
        public String pt_article_evaluate_touserid;
        /**
         * Content may carry HTML markup, as the sample's span element with an onclick attribute
         * shows, and it is stored as received. Shown as plain text, it displays the tags.
         */
        public String pt_article_evaluate_content;
        public String pt_article_evaluate_ctime;
        public String ROW_NUMBER;
        public String name;
        /**
         * toname is an empty string in the sample while name is filled, so test for emptiness
         * before showing a reply target.
         */
        public String toname;
    }

    /**
     * One like. It has the same fields as CommunityModel.praise_list but is its own type, so the
     * two are not interchangeable.
     */
    public class praise_list implements Serializable{
        /**
         * pt_customer_name : 测试
         * article_id : ff8080815f102c6e015f1033c7540003
         * pt_customer_account : ff8080815f0e8314015f0eb8185d0006
         * ROW_NUMBER : 1
         */

        public String pt_customer_name;
        public String article_id;
        public String pt_customer_account;
        public String ROW_NUMBER;
    }
}
