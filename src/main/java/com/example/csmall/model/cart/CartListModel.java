/*
 * Wraps a CartResult and a token string around the BaseModel fields.
 */
package com.example.csmall.model.cart;

import com.example.csmall.model.BaseModel;

public class CartListModel extends BaseModel{

    public CartResult data;

    public String token;

}
