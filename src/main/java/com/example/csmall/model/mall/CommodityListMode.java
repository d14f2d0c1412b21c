/*
 * Holds one page of a product listing with its filters: CommodityListData gives paging numbers,
 * the products, attribute filters with per-value counts, and brand filters. success is a boxed
 * Boolean, so it is null when unset, and an if (success) test then throws NullPointerException on
 * unboxing.
 */
package com.example.csmall.model.mall;

import java.util.List;

public class CommodityListMode {
    public CommodityListData data;
    public String msg;
    public Boolean success;

    public class CommodityListData {
        public int page;
        public int size;
        public long total;
        public int count;
        public List<DataList> list;
        public List<DataAttr> attr;
        public List<DataBrand> brand;

    }

    /**
     * Each attribute filter owns its selectable values in nodes, and each node carries its own
     * count.
     */
    public class DataAttr{
        public String id;
        public String sign;
        public String name;
        public String desc;
        public String items;
        public List<AttrNodes> nodes;
    }

    public class AttrNodes{
        public String id;
        public String sign;
        public String name;
        public String desc;
        public long count;
    }

    public class DataBrand{
        /**
         * id : 8e8b3b3a20a2431b88a785dca5373b09
         * code : iwc
         * name : IWC万国表
         * intro :
         * desc :
         * bannerImg :
         * letter : i
         * count : 29
         */

        public String id;
        public String code;
        public String name;
        public String logo;
        public String intro;
        public String desc;
        public String bannerImg;
        public String letter;
        public long count;
    }

    /**
     * price stays a string such as "1.6" while integral, stock and lowestStock are ints; extend
     * lists the chosen variant as key and value pairs, the sample pairing a size of L with a
     * colour.
     */
    public class DataList{
        /**
         * name : Susu Sonia 无痕内衣
         * id : d1b4248414dd41fc9e305c58b8fe62a1
         * price : 1.6
         * code : 15SH10218
         * barcode: 23479209472397
         * integral : 1
         * lowestStock : 5
         * stock : 6
         * extend : [{"name":"edd8516ea1004e6caf4e165f5e071a9b","key":"尺寸","value":"L"},{"name":"3bdd2b8fabc84dcfa90e67f7102aca5b","key":"颜色","value":"黑"}]
         */

        public String name;
        public String id;
        public String price;
        public String code;
        public String barcode;
        public String image;
        public int integral;
        public int lowestStock;
        public int stock;
        public List<ListExtend> extend;
    }

    /**
     * name carries an identifier-like token, while key is the attribute label and value the
     * selected option.
     */
    public class ListExtend{
        /**
         * name : edd8516ea1004e6caf4e165f5e071a9b
         * key : 尺寸
         * value : L
         */

        public String name;
        public String key;
        public String value;
    }
}
