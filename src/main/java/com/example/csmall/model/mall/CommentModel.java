/*
 * Holds a page of product comments: success and msg strings, recordCount and pageSize integers,
 * and a list of Data entries, each carrying text, a time value, the commenter and attached images.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class CommentModel {

    /**
     * success : true
     * msg : 成功
     * recordCount : 10
     * pageSize : 1
     */

    public String success;
    public String msg;
    public int recordCount;
    public int pageSize;
    public List<Data> data;

    /**
     * time is a long because values such as the sample 1489632146602 would overflow an int.
     */
    public class Data {
        /**
         * parentId :
         * id : 8f4b15f9b0a64de9a40a2dca2ab59890
         * content : 好久没在这么好吃的午餐了
         * time : 1489632146602
         */

        public String parentId;
        public String id;
        public String content;
        public long time;
        public Commenter commenter;
        public List<Images> images;
    }

    public class Images {
        /**
         * alt :
         * desc :
         */

        public String imgUrl;
        public String alt;
        public String desc;
    }

    public class Commenter {
        /**
         * type : member
         * id : 72888ce745bc42b58f54627dc7f1b21a
         */

        public String type;
        public String nick;
        public String id;
    }
}
