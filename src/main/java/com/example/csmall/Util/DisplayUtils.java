/*
 * Display helpers that build thumbnail image addresses from stored paths and read screen density
 * and width from an Activity's window.
 */
package com.example.csmall.Util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.example.csmall.AppLog;

public class DisplayUtils {
	
	/**
	 * Stays 0 until updateDensity has run with some Activity.
	 */
	public static int densityDpi;
	
	
	/**
	 * 图片地址
	 * @param url
	 * @param size  图片大小
	 * @param w
	 * @param h
	 * @return
	 */
	public static String buildImageUrl(String url, final int size, final int w, final int h) {
		// For size 200, w 100 and h 80, the segment is /app/200_100_80; if w or h is 0 or less, it
		// is just /app/200.
		String thumbUrl = w > 0 && h > 0 ? "/app/" + size + "_" + w + "_" + h : "/app/" + size;
        if (url != null && url.trim().length() > 0) {
            if (url.startsWith("http://")) {
                return url;
            }
            String imgPre = "http://img3.shop.example/";
            int lastIndex = url.lastIndexOf("/");
            // The segment goes before the last slash, so goods/2015/a.jpg becomes
            // goods/2015/app/200/a.jpg before the image host is prepended. A path whose last slash
            // is at index 0 or 1, or that has none, only gets the host.
            if (lastIndex > 1) {
                StringBuffer sb = new StringBuffer(url);
                sb.insert(lastIndex, thumbUrl);
                url = sb.toString();
            }
            url = imgPre + url;
        }
        AppLog.debug("Utils", "url:" + url);
		return url;
	}
	
	/**
	 * 判断屏幕的分辨率 
	 * @param activity
	 */
	public static void updateDensity(Activity activity) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        densityDpi = mDisplayMetrics.densityDpi;
        System.out.println("setDensityDpi = " + densityDpi);
    }
	
	/**
	 * 当前屏幕宽度
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity) {
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		return screenWidth;
	}
}
