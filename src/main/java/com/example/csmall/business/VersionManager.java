/*
 * Coordinates the app update cycle through static state and methods. checkVersion queries the
 * server, VersionCheckCallback fills latestVersionCode and downloadUrl, and the user's
 * confirmation starts VersionService. downloadNewVersion then fetches the APK into PathUtil's slot
 * 0. DownloadCallback calls installVersion, which installs at once when an activity is in front,
 * or waits for one through InstallCallback. Before launching the system installer, installApk
 * checks that the archive has this app's package name and the same set of signers.
 */
package com.example.csmall.business;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.AppLog;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.ForegroundManager;
import com.example.csmall.component.ReportManager;
import com.example.csmall.server.VersionService;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/***
 * 程序版本更新管理者
 */

public class VersionManager {

	private static VersionManager instance = new VersionManager();

	public static VersionManager getInstance() {
		return instance;
	}

	/**
	 * Both fields are filled by VersionCheckCallback; downloadUrl must be set before
	 * downloadNewVersion runs, or the download is skipped.
	 */
	static int latestVersionCode;
	static String downloadUrl;

	private VersionManager() {
	}

	/**
	 * With no foreground activity the install intent has nothing to start from, so it is deferred
	 * until ForegroundManager reports an activity.
	 */
	public static void installVersion(int versionId){
		Activity currentActivity = ForegroundManager.getForegroundActivity();
		if (currentActivity == null) {
			ForegroundManager.addListener(new InstallCallback(versionId));
		} else {
			String file = PathUtil.getUpdateApkPath(versionId);
			installApk(currentActivity, file);
		}
	}

	/***
	 * 安装最新版本的程序[使用 intent调用]
	 */
	public static void installApk(Activity activity, String filePath){
		AppLog.debug("VersionManager", "install file:" + filePath);
		// No path when external storage is not mounted.
		if (filePath == null) {
			return;
		}
		// ACTION_VIEW with the package-archive MIME type opens the system package installer for
		// the file.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filePath)),
				"application/vnd.android.package-archive");
		try {
			// Checked before launching, so a file with another package name or signer never
			// reaches the installer; the user is pointed to the app market instead.
			if (!matchesInstalledPackage(MyApplication.getInstance(), filePath)) {
				ToastUtils.showToast("安装失败，请到应用市场更新。");
				ReportManager.getInstance().reportErrorMessage("VersionManager", "apk package or signature mismatch");
				return;
			}
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast("安装失败，请到应用市场更新。");
			ReportManager.getInstance().reportException(null, e);
		} catch (NullPointerException e) {
			ToastUtils.showToast("安装失败，请到应用市场更新。");
			ReportManager.getInstance().reportException(null, e);
		}

	}


	private static boolean matchesInstalledPackage(Context context, String filePath) {
		PackageManager pm = context.getPackageManager();
		// GET_SIGNATURES asks for the archive's signing certificates; a file that cannot be parsed
		// yields null and fails the check.
		PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
		if (archive == null || !context.getPackageName().equals(archive.packageName)
				|| archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			// Sets make the comparison independent of order, e.g. signers {A, B} match {B, A} but
			// not {A} or {A, B, C}.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			AppLog.error("VersionManager", "", e);
			return false;
		}
	}

	/**
	 * 获取程序版本号
	 */
	public static int getVersionCode(){
		// Stays 0 if the package lookup fails, so any server version above 0 then counts as newer.
		int version = 0;
		try {
			Context appContext = MyApplication
					.getInstance();
			String pkName = appContext.getPackageName();
			version = appContext.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			AppLog.error("VersionManager", "", e);
		}
		return version;
	}

	public static String getVersionName() {
		// Returns null on any lookup error, and the dialog then shows the text null after its
		// label.
		String version = null;
		try {
			Context appContext = MyApplication.getInstance();
			String pkName = appContext.getPackageName();
			version = appContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (Exception e) {
			AppLog.error("VersionManager", "", e);
		}
		return version;
	}

	/**
	 * 检查升级包
	 */
	public static void checkVersion() {
		String versionUrl = "http://app.store.example/apk/version";
		// VersionCheckCallback does the version comparison and the prompting once the reply
		// arrives.
		HttpHelper.send(HttpRequest.HttpMethod.GET, versionUrl, new VersionCheckCallback());
	}
	
	/***
	 * 开启下载升级包的后台服务
	 */
	static void startUpdateService() {
		Intent mIntent = new Intent(MyApplication.getInstance(),VersionService.class);
		MyApplication.getInstance().startService(mIntent);
	}

	/***
	 * 重新下载升级包
	 */
	public void downloadNewVersion() {
		// Without a URL from an earlier version check there is nothing to fetch, so the
		// notification is cleared and the case is reported.
		if (TextUtils.isEmpty(downloadUrl)) {
			UpdateHelper.getInstance().cancelNotification();
			ReportManager.getInstance().reportErrorMessage("VersionManager", "TextUtils.isEmpty(newVersionurl)");
		} else {
			HttpUtils httpUtils = new HttpUtils();
			// Slot 0 is the path that installVersion(0) later reads, so the download and the
			// install agree on the file.
			String saveFileUrl = PathUtil.getUpdateApkPath(0);
			AppLog.debug("VersionManager", "download file:" + saveFileUrl);
			// No path when external storage is not mounted; nothing is downloaded.
			if (saveFileUrl == null) {
				UpdateHelper.getInstance().cancelNotification();
				return;
			}
			// The two false arguments turn off xUtils' resume-download and auto-rename options, so
			// the file is saved exactly at saveFileUrl.
			httpUtils.download(downloadUrl, saveFileUrl, false, false, new DownloadCallback(this));
		}
	}

}
