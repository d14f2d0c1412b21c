/*
 * Handles the version-check reply sent by VersionManager.checkVersion. A successful reply is
 * parsed with Gson, and its download URL and version code are stored in VersionManager's static
 * fields for the later download. If the server version is higher than the installed one, the
 * update dialog is shown and an update flag is saved. Parse errors and other errors are reported,
 * not thrown.
 */
package com.example.csmall.business;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.example.csmall.MyApplication;
import com.example.csmall.AppLog;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.VersionModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class VersionCheckCallback extends RequestCallBack<String> {


	@Override
	public void onFailure(HttpException exception, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			if (UiHelper.isSuccess(responseInfo.result)) {
				try {
					Gson gson = new Gson();
					VersionModel upVersion = gson.fromJson(
							responseInfo.result, VersionModel.class);
					VersionModel.Data versionInfo = upVersion.data;

					VersionManager.downloadUrl = versionInfo.downloadUrl;
					// Integer.valueOf throws NumberFormatException for a non-numeric version; that
					// lands in the outer catch, not the JsonSyntaxException one.
					VersionManager.latestVersionCode = Integer
							.valueOf(versionInfo.version);
					AppLog.debug(
							"VersionManager",
							"versionInfo.downloadUrl:"
									+ versionInfo.downloadUrl);

					// For example, server version 12 against installed 11 shows the dialog; an
					// equal or lower version shows nothing.
					if (VersionManager.latestVersionCode > VersionManager
							.getVersionCode()) {
						// 新版本
						UpdateHelper.showUpdateDialog(versionInfo,
								new DownloadPromptCallback(this));
						UserPrefs.saveUpdateFlag(MyApplication.getInstance(),
								true);
					}
					System.out.println("VersionUpdate = "
							+ SharedPrefsHelper.getBoolean2(
									MyApplication.getInstance(),
									"UpVersionCode"));
				} catch (JsonSyntaxException e) {
					ReportManager.getInstance().reportException(null, e);
				}
			}
		} catch (Exception e) {
			ReportManager.getInstance().reportException(null, e);
		}
	}

}
