/*
 * Same as CartListModel, except that its data is a CartResultCrowdFund.
 */
package com.example.csmall.model.cart;

import com.example.csmall.model.BaseModel;

public class CartListModelCrowdFund extends BaseModel {
    public CartResultCrowdFund data;

    public String token;
}
