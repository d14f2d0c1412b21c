/*
 * Adds the orderId of a committed order to the BaseModel fields.
 */
package com.example.csmall.model.cart;

import com.example.csmall.model.BaseModel;

public class CommitOrderResult extends BaseModel {
    public Data data;

    public static class Data{
        public String orderId;
    }
}
