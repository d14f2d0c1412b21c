/*
 * Carries the order's delivery address, area code and consignee details; delivery type, pay type
 * and pay account id keep their preset values unless overwritten.
 */
package com.example.csmall.model.cart;

public class CommitOrderParam {
    public String deliveryAddress;
    public String areacode;
    public String consigneePhone;
    public String consigneeName;
    public String consigneeMobile;
    public String deliveryType ="快递";
    public String payType ="支付宝";
    public String payAccountId ="test";
}
