/*
 * Adjusts share content per platform just before OnekeyShare sends it. For WeChat Moments the
 * title becomes title followed directly by text, and for Sina Weibo the text becomes the text plus
 * a space and the URL. Other platforms keep the values ShareManager set.
 */
package com.example.csmall.component.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareCallback implements ShareContentCustomizeCallback {
	final ShareManager manager;
	final ShareData data;
	
	ShareCallback(ShareManager manager, ShareData data) {
		this.manager = manager;
		this.data = data;
	}
	
	@Override
	public void onShare(Platform platform, ShareParams paramsToShare) {
		if (WechatMoments.NAME.equals(platform.getName())) { // 标题与文字合并作为标题
			String text = null;
			if (data.title != null) {
				text = data.title;
			}
			if (data.text != null) {
				if (text != null) {
					// Joined with no separator: title "A" and text "B" give "AB"; if both are null
					// the title is set to null.
					text += data.text;
				}
				else {
					text = data.text;
				}
			}
			paramsToShare.setTitle(text);
		}
		if (SinaWeibo.NAME.equals(platform.getName())) { // 转新浪时不用标题，文字后附链接
			String text = "";
			if (data.text != null) {
				text += data.text;
			}
			if (data.url != null) {
				// With text null and url "u" the result is " u"; with both null an empty string is
				// set.
				text += " " + data.url;
			}
			paramsToShare.setText(text);
		}
		
	}

}
