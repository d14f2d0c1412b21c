package com.example.csmall.model;

public class IsFavoriteResult extends BaseModel {

    /**
     * success : true
     * msg :
     * data : {"has":true}
     */

    public Data data;

    /**
     * has reads false when data is present without the key. data itself is null when it is
     * missing.
     */
    public static class Data {
        /**
         * has : true
         */

        public boolean has;
    }
}
