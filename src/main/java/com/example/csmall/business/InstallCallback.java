/*
 * Deferred install step, queued by VersionManager.installVersion when no activity is in front.
 * Once an activity returns, it unregisters itself and installs the APK saved for its version id.
 */
package com.example.csmall.business;

import android.app.Activity;

import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ForegroundManager;

final class InstallCallback implements ForegroundListener {

	final int versionId;
	
	InstallCallback(int versionId) {
		this.versionId = versionId;
	}

	@Override
	public void onForeground() {
		// Removed first, so later foreground events do not trigger another install.
		ForegroundManager.removeListener(this);
		Activity currentActivity = ForegroundManager.getForegroundActivity();
		String file = PathUtil.getUpdateApkPath(versionId);
		VersionManager.installApk(currentActivity, file);
	}

	@Override
	public void onFailure(int code, String msg) {
	}

}
