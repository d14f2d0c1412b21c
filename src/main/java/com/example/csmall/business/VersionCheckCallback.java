package com.example.csmall.business;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.MyApplication;
import com.example.csmall.AppLog;
import com.example.csmall.Util.SharedPrefsHelper;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.VersionModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class VersionCheckCallback extends d<String> {


	/**
	 * A failed check is ignored, with no retry and no message to the user.
	 */
	@Override
	public void a(b_2 exception, String msg) {

	}

	@Override
	public void a(i<String> responseInfo) {
		try {
			// Nothing happens unless the response counts as successful.
			if (UiHelper.isSuccess(responseInfo.a)) {
				try {
					Gson gson = new Gson();
					VersionModel upVersion = gson.fromJson(
							responseInfo.a, VersionModel.class);
					VersionModel.Data versionInfo = upVersion.data;

					// Stored before the comparison, so a later downloadNewVersion uses this URL
					// even when no update is offered.
					VersionManager.downloadUrl = versionInfo.downloadUrl;
					// A non-numeric version throws NumberFormatException. The outer catch reports
					// it, not the JsonSyntaxException catch. "12" becomes 12.
					VersionManager.latestVersionCode = Integer
							.valueOf(versionInfo.version);
					AppLog.debug(
							"VersionManager",
							"versionInfo.downloadUrl:"
									+ versionInfo.downloadUrl);

					// Only a strictly higher code prompts. An equal code shows no dialog.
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
