/*
 * Holds a product search response: string success and msg flags, and a Data block whose
 * totalLength and product list come back as strings, including price, basePrice and the nested
 * Ext.originalPrice, so arithmetic on them needs parsing first.
 */
package com.example.csmall.model.global;

import java.util.List;

public class ProductModel {
    public String success;

    public String msg;

    public Data data;


    public class Data{
        public String totalLength;//匹配记录总条数

        public List<ProductList> list;//商品信息
    }


    public class ProductList{
        public String image;
        public String name;
        public String id;
        public String price;
        public String basePrice;//基准价
        public String categoryId;
        public String salesCount;//累计销量

        public String extp;
        public String __order;
        public String code;

        public Ext ext;

        public String brandName;
    }

    public class Ext{
        public String originalPrice;//成本价
    }
}
