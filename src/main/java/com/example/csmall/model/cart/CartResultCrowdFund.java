/*
 * Extends CartResult with a subscription field, so it keeps every cart field and list.
 */
package com.example.csmall.model.cart;

public class CartResultCrowdFund extends CartResult {
    public String subscription;// 订购价
}
