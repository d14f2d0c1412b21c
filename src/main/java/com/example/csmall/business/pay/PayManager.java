package com.example.csmall.business.pay;

import com.example.csmall.R;

import java.util.Arrays;
import java.util.List;

/**
 * The pay ways of the commit screens, by index: 0 Alipay, 1 WeChat, 2 cash on delivery.
 */
public class PayManager {
    public static final PayWay ALIPAY = new PayWay(R.drawable.pay_alipay, "支付宝", "alipay", "alipay");
    public static final PayWay WECHAT = new PayWay(R.drawable.pay_wechat, "微信支付", "wechat", "wechat");
    public static final PayWay COD = new PayWay(R.drawable.pay_cod, "货到付款", "cod", "cod");

    /** Ordinary orders: the online ways and cash on delivery. */
    public static List<PayWay> getPayWays() {
        return Arrays.asList(ALIPAY, WECHAT, COD);
    }

    /** Deposit orders (pre-sale, diamond): online ways only. */
    public static List<PayWay> getAvailableWays() {
        return Arrays.asList(ALIPAY, WECHAT);
    }
}
