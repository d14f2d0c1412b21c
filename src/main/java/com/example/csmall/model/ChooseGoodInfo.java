/*
 * Holds a goods-selection response. code and msg carry the status, state carries the goods, and
 * each goods entry nests its variant rows in goodsmore. The classes declare only public String
 * fields and lists, with no methods, so every value, prices and quantities included, is held as
 * text and read straight from the fields. Both nested classes are inner (non-static), so creating
 * one with new needs an enclosing ChooseGoodInfo instance.
 */
package com.example.csmall.model;

import java.io.Serializable;
import java.util.List;

public class ChooseGoodInfo {

    /**
     * code : succes
     * msg :
     * state : [{"zy_goods_category":"1","zy_goods_check":"1","zy_goods_collsum":"0","zy_goods_ctime":"2017-03-31 17:45:54","zy_goods_custom":"无","zy_goods_defendtype":"无","zy_goods_display":"无","zy_goods_dugimgrule":"无","zy_goods_extension":"无","zy_goods_falseqty":"5000","zy_goods_falsesale":"0","zy_goods_id":"ff8080815a15687d015a1868c27d0031","zy_goods_img1":"http://203.0.113.10:8464/upload/2017-03-31/58dde971111b9.jpg","zy_goods_link_state":"无","zy_goods_price":"35","zy_goods_selling_point":"无","zy_goods_temppoints":"35","zy_goods_title":"无","zy_goods_wid":"ff8080815a155636015a159234520012","zy_storycontent":"无","infolink":"无","selcstat":"0","goodsmore":[{"zy_disgdetail_id":"ff8080815a15687d015a1868c27f0035","zy_goods_id":"ff8080815a15687d015a1868c27d0031","zy_goods_pid":"ff8080815a155fa2015a156a40030015","zy_goods_price":"35","zy_goods_referamount":"35","zy_goods_selcust":"2","zy_goods_color":"白","zy_goods_img":"http://203.0.113.10:8464/upload/2017-03-31/58dde96d2527b.jpg","zy_goods_weight":"50g","zy_goods_number":"164701","zy_goods_quantity":"5000","zy_goods_ctime":"2017-03-31 17:42:47","pro":"ff8080815a155fa2015a156a40030015"}],"ROW_NUMBER":"1"}]
     */

    public String code;
    public String msg;
    /**
     * Despite its name, state holds the goods list, not a status; each element is one goods
     * record, like the sample's single record with ROW_NUMBER 1.
     */
    public List<Data> state;

    /**
     * One goods record. Its fields differ from the sample: zy_goods_custom has no field here,
     * while zy_goods_detaildesc, zy_goods_aid and zy_goods_brand are declared but missing from the
     * sample, so they stay null when a response omits them.
     */
    public class Data implements  Serializable{
        /**
         * zy_goods_category : 1
         * zy_goods_check : 1
         * zy_goods_collsum : 0
         * zy_goods_ctime : 2017-03-31 17:45:54
         * zy_goods_custom : 无
         * zy_goods_defendtype : 无
         * zy_goods_display : 无
         * zy_goods_dugimgrule : 无
         * zy_goods_extension : 无
         * zy_goods_falseqty : 5000
         * zy_goods_falsesale : 0
         * zy_goods_id : ff8080815a15687d015a1868c27d0031
         * zy_goods_img1 : http://203.0.113.10:8464/upload/2017-03-31/58dde971111b9.jpg
         * zy_goods_link_state : 无
         * zy_goods_price : 35
         * zy_goods_selling_point : 无
         * zy_goods_temppoints : 35
         * zy_goods_title : 无
         * zy_goods_wid : ff8080815a155636015a159234520012
         * zy_storycontent : 无
         * infolink : 无
         * selcstat : 0
         * goodsmore : [{"zy_disgdetail_id":"ff8080815a15687d015a1868c27f0035","zy_goods_id":"ff8080815a15687d015a1868c27d0031","zy_goods_pid":"ff8080815a155fa2015a156a40030015","zy_goods_price":"35","zy_goods_referamount":"35","zy_goods_selcust":"2","zy_goods_color":"白","zy_goods_img":"http://203.0.113.10:8464/upload/2017-03-31/58dde96d2527b.jpg","zy_goods_weight":"50g","zy_goods_number":"164701","zy_goods_quantity":"5000","zy_goods_ctime":"2017-03-31 17:42:47","pro":"ff8080815a155fa2015a156a40030015"}]
         * ROW_NUMBER : 1
         */

        public String zy_goods_category;
        public String zy_goods_check;
        public String zy_goods_collsum;
        public String zy_goods_ctime;
        public String zy_goods_defendtype;
        public String zy_goods_detaildesc;
        public String zy_goods_display;
        public String zy_goods_dugimgrule;
        public String zy_goods_extension;
        public String zy_goods_falseqty;
        public String zy_goods_falsesale;
        public String zy_goods_id;
        /**
         * Holds a full image URL in the sample, not a bare file name.
         */
        public String zy_goods_img1;
        public String zy_goods_link_state;
        public String zy_goods_temppoints;
        /**
         * Price is text such as "35", so callers must parse it before any arithmetic; an empty or
         * non-numeric string fails a numeric parse.
         */
        public String zy_goods_price;
        public String zy_goods_selling_point;
        public String zy_goods_title;
        public String zy_goods_wid;
        public String zy_storycontent;
        public String infolink;
        public String selcstat;
        public String ROW_NUMBER;
        public String zy_goods_aid;
        public String zy_goods_brand;
        /**
         * Variant rows for this goods. In the sample, the single variant's zy_goods_id equals the
         * parent's zy_goods_id, which links the two.
         */
        public List<Goodsmore> goodsmore;
    }

    /**
     * One variant row. The sample's zy_disgdetail_id, zy_goods_price, zy_goods_selcust and pro
     * have no field here, so they are not kept. The market price, name and wechat price fields are
     * declared without sample values and may be null.
     */
    public class Goodsmore {
        /**
         * zy_disgdetail_id : ff8080815a15687d015a1868c27f0035
         * zy_goods_id : ff8080815a15687d015a1868c27d0031
         * zy_goods_pid : ff8080815a155fa2015a156a40030015
         * zy_goods_price : 35
         * zy_goods_referamount : 35
         * zy_goods_selcust : 2
         * zy_goods_color : 白
         * zy_goods_img : http://203.0.113.10:8464/upload/2017-03-31/58dde96d2527b.jpg
         * zy_goods_weight : 50g
         * zy_goods_number : 164701
         * zy_goods_quantity : 5000
         * zy_goods_ctime : 2017-03-31 17:42:47
         * pro : ff8080815a155fa2015a156a40030015
         */

        public String zy_goods_color;
        public String zy_goods_ctime;
        public String zy_goods_id;
        public String zy_goods_img;
        public String zy_goods_market_price;
        public String zy_goods_name;
        public String zy_goods_number;
        public String zy_goods_pid;
        /**
         * Quantity is text such as "5000" and needs parsing before it is compared or summed.
         */
        public String zy_goods_quantity;
        public String zy_goods_referamount;
        public String zy_goods_wechat_price;
        /**
         * Weight keeps its unit, as in "50g", so it is not a plain number and a numeric parse of
         * it fails.
         */
        public String zy_goods_weight;
    }
}
