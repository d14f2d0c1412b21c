package com.example.csmall.business.cart;

public class CartCrowdFundSpecParam extends CartSpecParam{
    /**
     * Only addCrowdFundSpecToCartAlt sends cfId.
     */
    public String cfId; // 活动ID
}
