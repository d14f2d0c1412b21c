package com.example.csmall.business.pay;

/**
 * One way to pay, as shown in the pay type list and sent with an order (payType = typeId,
 * payAccountId = wayId).
 */
public class PayWay {
    public int iconRes;
    public String name;
    public String typeId;
    public String wayId;

    PayWay(int iconRes, String name, String typeId, String wayId) {
        this.iconRes = iconRes;
        this.name = name;
        this.typeId = typeId;
        this.wayId = wayId;
    }
}
