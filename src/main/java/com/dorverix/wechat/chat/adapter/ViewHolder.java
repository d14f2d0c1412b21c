/*
 * Caches the child views of one chat row so getView finds them once per inflated layout.
 */
package com.dorverix.wechat.chat.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewHolder{
	/**
	 * 图片或语音图标视图
	 */
	ImageView image;
	/**
	 * 文本内容、图片下载进度或语音时长
	 */
	TextView text;
	/**
	 * 消息发送进度条
	 */
	ProgressBar progress;
	/**
	 * 语音未读标记、消息发送失败图标、用户头像
	 */
	ImageView unreadDot,failIcon,avatar;
	/**
	 * 昵称
	 */
	TextView nickname;

	/**
	 * 用户头像地址
	 */

	String avatarUrl;

	/**
	 * Remote image URL last handed to the loader for this row. It is cleared while an incoming
	 * image is in progress.
	 */
	String imageUrl;
}
