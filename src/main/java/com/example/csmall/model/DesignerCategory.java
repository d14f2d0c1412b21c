/*
 * Holds a category list. code and msg give the status, and classdata pairs each category title
 * with its zy_goods_category code, the same key that ChooseGoodInfo.Data carries for a goods
 * record.
 */
package com.example.csmall.model;

import java.util.List;

public class DesignerCategory {

    /**
     * code : succes
     * msg :
     * classdata : [{"zy_goods_category_title":"捷安特","zy_goods_category":"1","ROW_NUMBER":"1"}]
     */

    public String code;
    public String msg;
    public List<ClassData> classdata;

    public class ClassData {
        /**
         * zy_goods_category_title : 捷安特
         * zy_goods_category : 1
         * ROW_NUMBER : 1
         */

        public String zy_goods_category_title;
        public String zy_goods_category;
        public String ROW_NUMBER;
    }
}
