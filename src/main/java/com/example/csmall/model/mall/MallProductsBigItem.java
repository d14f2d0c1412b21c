/*
 * Holds two products in one object: the plain fields describe the first, the Other-suffixed fields
 * the second.
 */
package com.example.csmall.model.mall;

public class MallProductsBigItem {
    public String name;
    public String image;
    public String code;
    public String price;
    public String marketPrice;
    public String nameOther;
    public String imageOther;
    public String codeOther;
    public String priceOther;
    public String marketPriceOther;
}
