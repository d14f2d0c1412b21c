/*
 * Receives events for the update package download started by VersionManager.downloadNewVersion. It
 * mirrors progress in a notification and hands a finished file to the installer.
 */
package com.example.csmall.business;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.Util.ToastUtils;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {

	final VersionManager owner;

	DownloadCallback(VersionManager owner) {
		this.owner = owner;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Fraction of bytes received, e.g. current 512 of total 2048 gives 0.25, which is shown as
		// 25 percent.
		double progress = ((double) current / (double) total);
		UpdateHelper.getInstance().showDownloadProgress(
				(int) (progress * 100));
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// The progress notification is removed before the error toast appears.
		UpdateHelper.getInstance().cancelNotification();

		ToastUtils.showToast("下载升级包失败，请下次再试。");
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		UpdateHelper.getInstance().cancelNotification();
		// Version id 0 is the same slot that downloadNewVersion saved the file to through
		// PathUtil.getUpdateApkPath(0).
		VersionManager.installVersion(0);
	}

}
