/*
 * Holds a like-list response. success and msg give the status, and data lists one record per like,
 * pairing an article_id with a pt_customer_account. pt_customer_name may be null, as in the
 * sample.
 */
package com.example.csmall.model;

import java.util.List;

public class CommunityZanModel {

    /**
     * state : 0
     * data : [{"pt_customer_name":null,"article_id":"ff8080815f138c6a015f13c49ccf007f","pt_customer_account":"ff8080815f0e8314015f0eb8185d0006","ROW_NUMBER":"1"}]
     */

    public String success;
    public String msg;
    public List<data> data;

    public class data {
        /**
         * pt_customer_name : null
         * article_id : ff8080815f138c6a015f13c49ccf007f
         * pt_customer_account : ff8080815f0e8314015f0eb8185d0006
         * ROW_NUMBER : 1
         */

        public String pt_customer_name;
        public String article_id;
        public String pt_customer_account;
        public String ROW_NUMBER;
    }
}
