/*
 * Form values for adding one specification to the cart. count starts at 1.
 */
package com.example.csmall.business.cart;

public class CartSpecParam {
    public String specId;
    public int count = 1;
    public String desc;
    public String direct;
}
