/*
 * Holds a user's coupon list. code, statue and msg give the status, and data lists one entry per
 * coupon held, each nesting its coupon definition in discont. In the sample, an entry's
 * zy_discont_id matches the nested discont's zy_discont_id, so an entry links a user
 * (zy_disclist_uid) to a definition. All values, counts, amounts and times alike, are strings.
 */
package com.example.csmall.model;

import java.util.List;

public class MyCouponsInfo {

    /**
     * code : succes
     * statue :
     * msg :
     * data : [{"zy_disclist_id":"ff8080815923fc4501592400d7c6000b","zy_disclist_state":"未使用","zy_discont_id":"ff8080815923fc4501592400d7c3000a","zy_disclist_uid":"ff8080815786bff2015786c1047c0005","zy_disclist_ctime":"2017-04-11 16:29:23","discont":{"zy_discont_discount":"默认9折","zy_discont_range":"范围减免","zy_discont_forcetime":"2017-05-29 16:49:00","zy_discont_mold":"打折","zy_discont_aid":"ff808081579f66ec01579f6981b00012","zy_discont_viletime":"2017-06-07 16:48:00","zy_discont_type":"点数","zy_discont_ctime":"2017-04-10 14:21:30","tenantId":"ff808081578f872401578ffdf655000d","zy_discont_full":"20","zy_discont_id":"ff8080815923fc4501592400d7c3000a","brandname":"佳能捷安特","zy_discont_balance":"20","zy_discont_no":"N388403","zy_discont_num":"100","ROW_NUMBER":"6"},"ROW_NUMBER":"6"},{"zy_disclist_id":"ff8080815913f67c01591403a1c8000c","zy_disclist_state":"未使用","zy_discont_id":"ff808081590f56b1015910387393000c","zy_disclist_uid":"ff8080815786bff2015786c1047c0005","zy_disclist_ctime":"2017-04-03 15:19:41","discont":{"zy_discont_discount":"默认9折","zy_discont_range":"范围减免","zy_discont_forcetime":"2017-06-26 14:57:00","zy_discont_mold":"打折","zy_discont_aid":"ff808081578a4fb90157957643ec0015","zy_discont_viletime":"2017-10-24 14:56:00","zy_discont_type":"点数","zy_discont_ctime":"2017-04-01 18:58:43","tenantId":"ff808081578f872401578ffdf655000d","zy_discont_full":"0","zy_discont_id":"ff808081590f56b1015910387393000c","brandname":"佳能捷安特","zy_discont_balance":"1000","zy_discont_no":"N737225","zy_discont_num":"100","ROW_NUMBER":"5"},"ROW_NUMBER":"5"}]
     */

    public String code;
    public String statue;
    public String msg;
    public List<data> data;

    /**
     * One held coupon. zy_disclist_state is a text label such as 未使用 rather than a code, so it has
     * to be compared as text.
     */
    public class data {
        /**
         * zy_disclist_id : ff8080815923fc4501592400d7c6000b
         * zy_disclist_state : 未使用
         * zy_discont_id : ff8080815923fc4501592400d7c3000a
         * zy_disclist_uid : ff8080815786bff2015786c1047c0005
         * zy_disclist_ctime : 2017-04-11 16:29:23
         * discont : {"zy_discont_discount":"默认9折","zy_discont_range":"范围减免","zy_discont_forcetime":"2017-05-29 16:49:00","zy_discont_mold":"打折","zy_discont_aid":"ff808081579f66ec01579f6981b00012","zy_discont_viletime":"2017-06-07 16:48:00","zy_discont_type":"点数","zy_discont_ctime":"2017-04-10 14:21:30","tenantId":"ff808081578f872401578ffdf655000d","zy_discont_full":"20","zy_discont_id":"ff8080815923fc4501592400d7c3000a","brandname":"佳能捷安特","zy_discont_balance":"20","zy_discont_no":"N388403","zy_discont_num":"100","ROW_NUMBER":"6"}
         * ROW_NUMBER : 6
         */

        public String zy_disclist_id;
        public String zy_disclist_state;
        public String zy_discont_id;
        public String zy_disclist_uid;
        public String zy_disclist_ctime;
        public String ROW_NUMBER;
        /**
         * Nested definition. In the sample, the entry and its definition carry the same
         * ROW_NUMBER, 6 and then 5.
         */
        public discont discont;
    }

    /**
     * Coupon definition. The sample's tenantId has no field here, so it is dropped.
     */
    public class discont {
        /**
         * zy_discont_discount : 默认9折
         * zy_discont_range : 范围减免
         * zy_discont_forcetime : 2017-05-29 16:49:00
         * zy_discont_mold : 打折
         * zy_discont_aid : ff808081579f66ec01579f6981b00012
         * zy_discont_viletime : 2017-06-07 16:48:00
         * zy_discont_type : 点数
         * zy_discont_ctime : 2017-04-10 14:21:30
         * tenantId : ff808081578f872401578ffdf655000d
         * zy_discont_full : 20
         * zy_discont_id : ff8080815923fc4501592400d7c3000a
         * brandname : 佳能捷安特
         * zy_discont_balance : 20
         * zy_discont_no : N388403
         * zy_discont_num : 100
         * ROW_NUMBER : 6
         */

        public String zy_discont_discount;
        public String zy_discont_range;
        /**
         * forcetime and viletime are date-time text in a fixed year-month-day hour:minute:second
         * layout, so any time comparison needs parsing or relies on that layout.
         */
        public String zy_discont_forcetime;
        public String zy_discont_mold;
        public String zy_discont_aid;
        public String zy_discont_viletime;
        public String zy_discont_type;
        public String zy_discont_ctime;
        /**
         * full and balance are numeric text, e.g. "20" and "20" in the first sample entry and "0"
         * and "1000" in the second, so callers parse them before use.
         */
        public String zy_discont_full;
        public String zy_discont_id;
        public String brandname;
        public String zy_discont_balance;
        public String zy_discont_no;
        /**
         * num is "100" in both sample entries and is held as text like the other counts.
         */
        public String zy_discont_num;
        public String ROW_NUMBER;
    }
}
