/*
 * Shows the OnekeyShare dialog for a ShareData through one eagerly created instance. The SDK is
 * initialised in the constructor and, if that failed, again on every share call. While
 * initialisation keeps failing, share does nothing beyond the toast and exception report.
 */
package com.example.csmall.component.share;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ReportManager;

public class ShareManager {

	private static ShareManager INSTANCE = new ShareManager();
	private boolean initialized;
	
	public static ShareManager getInstance() {
		return INSTANCE;
	}
	
	private ShareManager() {
		initShareSDK();
	}
	
	/**
	 * Returns true once initialisation has succeeded; only a NullPointerException from initSDK is
	 * caught, so other exceptions reach the caller.
	 */
	private boolean initShareSDK() {
		if (!initialized) {
			try {
				ShareSDK.initSDK(MyApplication.getInstance());
				initialized = true;
			} catch(NullPointerException e) {
				ToastUtils.showToast("分享组件初始化失败。请稍后重试。");
				ReportManager.getInstance().reportException("ShareManager", e);
				return false;
			}
		}
		return true;
	}
	
	public void share(ShareData data) {
		if (initShareSDK()) {
			// The same url becomes both the title link and the content link, and a new
			// ShareCallback for each call lets platform-specific text replace these defaults.
			OnekeyShare oks = new OnekeyShare();
	        // 关闭sso授权
	        oks.disableSSOWhenAuthorize();
	        // 标题
	        oks.setTitle(data.title);
	        // 标题链接
	        oks.setTitleUrl(data.url);
	        // 分享文本
	        oks.setText(data.text);
	        // 图片链接
	        oks.setImageUrl(data.imageUrl);
	        // 链接
	        oks.setUrl(data.url);
	        // 启用编辑窗口模式
	        oks.setDialogMode();
	        // 按平台定制分享内容
	        oks.setShareContentCustomizeCallback(new ShareCallback(this, data));
	        // 启动分享GUI
	        oks.show(data.activity);
		}
	}
}
