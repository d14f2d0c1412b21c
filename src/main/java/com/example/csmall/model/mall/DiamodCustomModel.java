/*
 * Holds a paged list of diamonds for custom ordering together with filter options:
 * DiamondModelData gives totalLength, pageIndex and length as ints, the diamonds in list, and the
 * filter groups in attr, mirroring the sample response above it.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class DiamodCustomModel {


    /**
     * success : true
     * msg : 成功！
     * data : {"totalLength":6,"pageIndex":1,"length":0,"list":[{"id":"9fcf1694f9174d269154358dccbc3ae0","activity":"","productId":"65e002ac4c1a48a3bea24d96a8e1da52","categoryId":"","subscription":"0.00","price":"1.00","stock":"16","karat":"XX","code":"SBD15100021111","neatness":"可视内含二或集钻-","color":"MM","cut":"理想心","fluorescence":"非荧光","shape":"OVAL","polishing":"XX","symmetry":"XX","commodityCode":"","_order":"","image":""}],"attr":[{"name":"证书","key":"karat","list":["NGTC","EGL"]}]}
     */

    public String msg;
    public boolean success;
    public DiamondModelData data;
    public class DiamondModelData {
        /**
         * totalLength : 6
         * pageIndex : 1
         * length : 0
         * list : [{"id":"9fcf1694f9174d269154358dccbc3ae0","activity":"","productId":"65e002ac4c1a48a3bea24d96a8e1da52","categoryId":"","subscription":"0.00","price":"1.00","stock":"16","karat":"XX","code":"SBD15100021111","neatness":"可视内含二或集钻-","color":"MM","cut":"理想心","fluorescence":"非荧光","shape":"OVAL","polishing":"XX","symmetry":"XX","commodityCode":"","_order":"","image":""}]
         * attr : [{"name":"证书","key":"karat","list":["NGTC","EGL"]}]
         */

        public int totalLength;
        public int pageIndex;
        public int length;
        public List<DataList> list;
        public List<DataAttr> attr;

      }

    /**
     * Every diamond field is a string, including price, stock and subscription, so numeric work
     * needs parsing: Double.parseDouble("1.00") gives 1.0 and Integer.parseInt("16") gives 16,
     * while a value that is not a number makes either call throw NumberFormatException.
     */
    public class DataList {
        /**
         * id : 9fcf1694f9174d269154358dccbc3ae0
         * activity :
         * productId : 65e002ac4c1a48a3bea24d96a8e1da52
         * categoryId :
         * subscription : 0.00
         * price : 1.00
         * stock : 16
         * karat : XX
         * code : SBD15100021111
         * neatness : 可视内含二或集钻-
         * color : MM
         * cut : 理想心
         * fluorescence : 非荧光
         * shape : OVAL
         * polishing : XX
         * symmetry : XX
         * commodityCode :
         * _order :
         * image :
         */

        public String id;
        public String activity;
        public String productId;
        public String categoryId;
        public String subscription;
        public String price;
        public String stock;
        public String karat;
        public String code;
        public String neatness;
        public String color;
        public String cut;
        public String fluorescence;
        public String shape;
        public String polishing;
        public String symmetry;
        public String commodityCode;
        public String _order;
        public String image;
      }

    /**
     * In the sample, key is karat, the name of a DataList field, and list holds the values offered
     * for it, so each filter pairs a display name with the field it narrows and its allowed
     * values.
     */
    public class DataAttr {
        /**
         * name : 证书
         * key : karat
         * list : ["NGTC","EGL"]
         */

        public String name;
        public String key;
        public List<String> list;
    }
}
