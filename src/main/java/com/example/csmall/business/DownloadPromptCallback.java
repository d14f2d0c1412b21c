/*
 * Runs when the user confirms the update dialog. It starts the background VersionService that
 * downloads the package, then tells the user the download continues in the background.
 */
package com.example.csmall.business;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.AppLog;
import com.example.csmall.component.ForegroundListener;

class DownloadPromptCallback implements ForegroundListener {

	final VersionCheckCallback checkCallback;
	
	DownloadPromptCallback(VersionCheckCallback callback) {
		this.checkCallback = callback;
	}
	
	@Override
	public void onForeground() {
		AppLog.debug("VersionManager", "dialogNew onSucceed:");
		VersionManager.startUpdateService();
		ToastUtils.showToast("正在后台下载。");
	}

	@Override
	public void onFailure(int code, String msg) {
	}

}
