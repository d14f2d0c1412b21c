/*
 * Holds an income-detail response. state and message give the status, and datalist is an object
 * that holds its own datalist array of records plus money_sum and totalRecord, so records are
 * reached as datalist.datalist. All values are strings.
 */
package com.example.csmall.model;

import java.util.List;

public class IncomeDetail {

    /**
     * datalist : {"datalist":[{"number":"N958104","money":"0","uid":"asds","state":"0","type":"2","id":"2","bankcard":"111","bankname":"充值","ROW_NUMBER":"1","remaining":"0","ctime":"2817-04-10 08:03:59"}],"money_sum":"0","totalRecord":"1"}
     state : success
     message : kj操作成功
     */

    public Datalist datalist;
    /**
     * The sample has no success key and uses state instead, so success stays null for such a
     * response.
     */
    public String success;
    public String state;
    public String message;

    public class Datalist {
        /**
         * datalist : [{"number":"N958104","money":"0","uid":"asds","state":"0","type":"2","id":"2","bankcard":"111","bankname":"充值","ROW_NUMBER":"1","remaining":"0","ctime":"2817-04-10 08:03:59"}]
         * money_sum : 0
         * totalRecord : 1
         */

        public List<DataList2> datalist;
        public String money_sum;
        /**
         * The record count is text, "1" in the sample, matching its single record.
         */
        public String totalRecord;
    }

    public class DataList2 {
        /**
         * number : N958104
         * money : 0
         * uid : asds
         * state : 0
         * type : 2
         * id : 2
         * bankcard : 111
         * bankname : 充值
         * ROW_NUMBER : 1
         * remaining : 0
         * ctime : 2817-04-10 08:03:59
         */

        public String number;
        public String money;
        public String uid;
        public String state;
        public String type;
        public String id;
        public String bankcard;
        public String bankname;
        public String ROW_NUMBER;
        public String remaining;
        public String ctime;
    }
}
