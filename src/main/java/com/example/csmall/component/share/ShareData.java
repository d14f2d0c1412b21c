/*
 * Plain holder for one share request; activity is the screen on which ShareManager shows the share
 * dialog.
 */
package com.example.csmall.component.share;

import android.app.Activity;

/**
 * 显示分享弹出框所需的数据
 */
public class ShareData {

	/**标题
	 */
	public String title;
	/**标题链接
	 */
	public String url;
	/**文字
	 */
	public String text;  
	/**图片
	 */
	public String imageUrl;  
	public Activity activity;
	
}
