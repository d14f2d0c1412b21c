/*
 * Converts between Unix-second strings, yyyyMMdd strings and display text, using the device's
 * default time zone. formatChatTime picks its pattern through isToday and isYesterday. These
 * compare a millisecond timestamp with the DateRange bounds that getTodayRange and
 * getYesterdayRange build from the current clock. Each method creates its own SimpleDateFormat per
 * call.
 */
package com.example.csmall.Util;

import android.annotation.SuppressLint;

import com.example.csmall.business.live2.DateRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

 @SuppressLint("SimpleDateFormat")
public class DateUtils {
	
	public static String getTodayString (){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(date);
	}
	
	public static String formatUnixDate(String unix) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The string holds seconds, so it is multiplied by 1000; a non-numeric string throws
        // NumberFormatException.
        Date date = new Date(1000 * Long.valueOf(unix));
        return sdf.format(date);
    }
	
	/**
	 * 得到两个日期相差的天数
	 * @return
	 */
	public static String daysBetween(String date1, String date2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");  
		try {
			Date date_a = sdf.parse(date1);
			Date date_b = sdf.parse(date2);
			// The result is date1 minus date2 in whole days, truncated toward zero, so a later
			// date1 gives a positive count. Any failure, including null input, returns an empty
			// string.
			long days = (date_a.getTime() - date_b.getTime()) / 86400000;
			String day = days + "";
			return day;
		} catch (Exception e) {
			return "";
		}
	} 
	
	public static String formatChatTime(Date date) {
		String pattern = "上午 hh:mm";
		long now = date.getTime();
		// Today's times use a 12-hour clock with a word for the part of the day; yesterday and
		// earlier use a 24-hour clock.
		if (isToday(now)) {
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			// Hours 18 to 23 map to evening, 0 to 6 to early morning, 12 to 17 to afternoon and 7
			// to 11 to morning. For example 14:05 gives hour 14 and 下午 02:05.
			if (hour > 17) // 晚上
				pattern = "晚上 hh:mm";
			else if (hour >= 0 && hour <= 6) // 凌晨
				pattern = "凌晨 hh:mm";
			else if (hour > 11 && hour <= 17) // 下午
				pattern = "下午 hh:mm";
			else // 上午
				pattern = "上午 hh:mm";
		} else if (isYesterday(now)) {
			pattern = "昨天 HH:mm";
		} else {
			pattern = "M月d日 HH:mm";
		}
		// The Chinese words are not pattern letters, so SimpleDateFormat copies them literally.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		return format.format(date);
	}
	
    private static boolean isToday(long timestamp) {
        DateRange r = getTodayRange();
        long start = r.getStart();
        long end = r.getEnd();

        // The bounds are exclusive. A timestamp at exactly 00:00:00.000 today matches neither
        // today nor yesterday, so formatChatTime shows it in the M月d日 format.
        return (timestamp > start && timestamp < end);
    }
    
    public static boolean isCloseTo(long a, long b) {
        long diff = a - b;
        if (diff < 0) {
            diff = -diff;
        }

        // Times less than 30 000 ms apart count as close: a gap of 29 999 ms gives true and 30 000
        // ms gives false.
        return diff < 30 * 1000;
    }
    
    public static DateRange getYesterdayRange() {
        long start, end;
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        start = calendar.getTime().getTime();
        
        // A fresh calendar is taken for the end bound, so start and end each come from the clock
        // at their own moment.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        end = calendar.getTime().getTime();
        
        DateRange range = new DateRange();
        range.setStart(start);
        range.setEnd(end);
        return range;
    }
    
    public static String timeAgo(String timeString){
    	// The input is in seconds. The elapsed milliseconds are split into days, then the hours
    	// left over, then the minutes left over.
    	Long time = Calendar.getInstance().getTime().getTime() - 1000 * Long.valueOf(timeString);
    	Long days = time / (1000 * 60 * 60 * 24);//计算结果为天
    	Long hours = (time - days * ( 1000 * 60 * 60 * 24)) / (1000* 60 * 60);//计算结果为小时
		Long minutes = (time - days * ( 1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))/ (1000 * 60);//计算结果为分钟
		String result;
		// Only the largest non-zero unit is shown: 90 minutes ago gives 0 days and 1 hour, so
		// 1小时前. Less than a minute gives 0分钟前, and a future time gives negative values that fall
		// through to minutes, such as -30分钟前.
		if (days > 0) {
			result = days+"天前";
		}else if (hours > 0){
			result = hours+"小时前";
		}else{
			result = minutes+"分钟前";
		}
		return result;
    }
    
    private static boolean isYesterday(long timestamp) {
        DateRange r = getYesterdayRange();

        long start = r.getStart();
        long end = r.getEnd();
        return (timestamp > start && timestamp < end);
    }

    public static DateRange getTodayRange() {
        long start, end;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        start = calendar.getTime().getTime();
        
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        end = calendar.getTime().getTime();

        DateRange range = new DateRange();
        range.setStart(start);
        range.setEnd(end);
        return range;
    }
    
    /**
     * 格式化，返回 时分
     * @param unix
     * @return
     */
    public static String formatHourMinute(String unix) {
    	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    	long l = Long.valueOf(unix);
    	// Integer.parseInt accepts only values that fit in an int, so larger strings throw
    	// NumberFormatException. Multiplying by 1000L turns seconds into milliseconds in long
    	// arithmetic.
    	int mi =Integer.parseInt(unix); 
        Date date = new Date(mi * 1000L);
        return sdf.format(date);
    }
    
    /**
     * 格式化，返回 年月日
     * @param unix
     * @return
     */
    public static String formatDayFromTimestamp(String unix) {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    	long l = Long.valueOf(unix);
    	// Same int limit as formatHourMinute; the day is taken in the default time zone.
    	int mi =Integer.parseInt(unix); 
        Date date = new Date(mi * 1000L);
        return sdf.format(date);
    }
    
}
