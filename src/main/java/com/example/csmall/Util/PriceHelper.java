/*
 * Parses price strings as doubles, either to compare two of them or to check that one is at least
 * one cent. Text that cannot be parsed gives 0 from the comparison and false from the check.
 */
package com.example.csmall.Util;

import android.text.TextUtils;

import com.example.csmall.AppLog;

import java.text.DecimalFormat;

public class PriceHelper {

    /**
     * 保留两位
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * 比较字符串类型的价格大小
     *
     * @param price1 第一个价格
     * @param price2 第二个价格
     * @return price1>price2返回1 ，price1<price2返回-1，异常、相等返回0
     */
    public static int comparePrice(String price1, String price2) {
        try {
            // A null argument makes parseDouble throw NullPointerException, which the catch below
            // does not handle.
            double d1 = Double.parseDouble(price1);
            double d2 = Double.parseDouble(price2);
            if (d1 - d2 < 0) {
                return -1;
            } else if (d1 - d2 == 0) {
                return 0;
            } else {
                return 1;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isValidPrice(String price) {
        if (TextUtils.isEmpty(price)) return false;
        try {
            double value = Double.parseDouble(price);
            // Values under 0.01 are rejected, including zero and negatives. For example, "0.009"
            // returns false and "0.01" returns true.
            if (value - 0.00 < 0.01) {
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            AppLog.error("PriceHelper", e);
        }
        return false;
    }
}
