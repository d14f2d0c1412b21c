/*
 * Formats the absolute gap between two millisecond timestamps. The gap is shown either as days,
 * hours, minutes and seconds with Chinese units, or as a zero-padded hour:minute:second clock.
 * Argument order does not matter, and leftover milliseconds are dropped.
 */
package com.example.csmall.Util;

import android.util.Log;

import java.text.DecimalFormat;

public class TimeUtils {

    private static final String logTag = TimeUtils.class.getSimpleName();

    /**
     * 获取两个时间之间相差的时间
     *
     * @return 格式化后的时间差, 如 3天2小时1分钟 59秒
     */
    public static String formatDurationChinese(long startTime, long endTime) {
        long diff = Math.abs(startTime - endTime);
        Log.d(logTag, "diff = " + diff);

        // Example: a diff of 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, returned as
        // "1天1小时1分钟 1秒".
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long minute = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
        long second = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000);

        return "" + day + "天" + hour + "小时" + minute + "分钟 " + second + "秒";
    }

    
    /**
     * @return 格式化后的时间差, 如 12:20:30
     */
    public static String formatClock (long startTime, long endTime){
    	
        long diff = Math.abs(startTime - endTime);
        Log.d(logTag, "diff = " + diff);
        // Hours are taken modulo one day, so whole days are dropped. For example, 90061000 ms
        // becomes "01:01:01".
        long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long minute = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
        long second = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000);
        DecimalFormat df = new DecimalFormat("00");
        String time = df.format(hour) + ":" + df.format(minute) + ":" + df.format(second);
        return time;
    }

}
