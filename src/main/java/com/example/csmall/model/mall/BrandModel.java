/*
 * Holds one brand's detail response: success and msg strings, and a Data block with id, code,
 * name, logo and intro plus an activity banner; the sample shows intro can carry markup such as a
 * closing paragraph tag.
 */
package com.example.csmall.model.mall;

public class BrandModel {


    /**
     * success : true
     * msg : 成功
     */

    public String success;
    public String msg;
    public Data data;



    public class Data {
        /**
         * id : ef368e10b3634b5bb417eb275e214802
         * code : chf
         * name : 瑞士钟表
         * intro : ggggggg</p>
         */

        public String id;
        public String code;
        public String name;
        public String logo;
        public String intro;
        public BrandActivity activity;

    }

    /**
     * Links its image through the hrefType and hrefValue pair, as in the sample where hrefType
     * Brand pairs with hrefValue 105639.
     */
    public class BrandActivity {
        /**
         * hrefValue : 105639
         * hrefType : Brand
         */

        public String imgUrl;
        public String desc;
        public String name;
        public String hrefValue;
        public String hrefType;

    }
}
