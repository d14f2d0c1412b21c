package com.example.csmall.business.cart;

public class CartCrowdFundSpecParam extends CartSpecParam{
    /**
     * Only addCrowdFundSpecToCartAlt sends cfId.
     */
    public String cfId; // 活动ID
    /** Set "true" for a diamond subscription (DiamondClickListener). */
    public String subscribe;
}
