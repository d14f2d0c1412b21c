/*
 * Shows the update prompt and the download progress notification. The static showUpdateDialog
 * fills the version_dialog layout with the current version, the new version and the description.
 * It wires the confirm button to the given ForegroundListener and the cancel button to a plain
 * dismiss. The singleton instance holds a NotificationManager, which DownloadCallback uses to post
 * progress under notification id 0 and to cancel it on finish or failure.
 */
package com.example.csmall.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ForegroundManager;
import com.example.csmall.model.VersionModel;

import java.text.DecimalFormat;

public class UpdateHelper {
	
	/**
	 * Formats with exactly two decimals, e.g. 3.14159 becomes 3.14 and 2 becomes 2.00.
	 */
	public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
	
	public static Dialog showUpdateDialog(VersionModel.Data updateInfo, Activity foregroundActivity, ForegroundListener callback) {
		AlertDialog.Builder aBuilder = new AlertDialog.Builder(foregroundActivity);
		
		View view = View.inflate(foregroundActivity, R.layout.version_dialog, null);
		Button yesButton = (Button) view.findViewById(R.id.selectItem_tv2);
		Button cancleButton = (Button) view.findViewById(R.id.cancle_bt);
		
		TextView curVersion = (TextView) view.findViewById(R.id.curVersion);
		TextView newVersion = (TextView) view.findViewById(R.id.newVersion);
		TextView descView = (TextView) view.findViewById(R.id.desc);
		
		curVersion.setText("当前版本号：" + VersionManager.getVersionName());
		newVersion.setText("更新至：" + updateInfo.versionName);
		descView.setText(updateInfo.desc);

		Dialog dialog = aBuilder.create();
		// setContentView is called after show(), once the dialog window exists, so the custom
		// layout takes over the whole window.
		dialog.show();
		dialog.getWindow().setContentView(view);
		yesButton.setOnClickListener(new ConfirmClickListener(dialog, callback));
		cancleButton.setOnClickListener(new DismissClickListener(dialog));

		return dialog;
	}
	
	/**
	 * Convenience overload that shows the dialog on whichever activity ForegroundManager reports
	 * as being in front.
	 */
	public static Dialog showUpdateDialog(VersionModel.Data updateInfo, ForegroundListener callback) {
		Activity foregroundActivity = ForegroundManager.getForegroundActivity();
		return showUpdateDialog(updateInfo, foregroundActivity, callback);
	}
	
	private static UpdateHelper instance = new UpdateHelper();
	
	public static UpdateHelper getInstance() {
		return instance;
	}
	
	/**
	 * Looked up when the singleton is created during class initialization, so MyApplication must
	 * already be set up when UpdateHelper is first used.
	 */
	private NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
	
	void showDownloadProgress(int progress) {
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = "示例商城升级进度";
		long when = System.currentTimeMillis();
		// A new notification is built on every progress update; posting it under the same id 0
		// replaces the previous one rather than adding another.
		Notification notification = new Notification(icon, tickerText, when);
		RemoteViews contentView = new RemoteViews(MyApplication
				.getInstance().getPackageName(),
				R.layout.download_upgrade_notification);
		contentView.setTextViewText(R.id.download_title, "升级提示");
		contentView.setTextViewText(R.id.download_progress_text, "当前进度：" + progress + "% ");
		// The maximum is 100, so the progress argument is the percentage computed in
		// DownloadCallback.
		contentView.setProgressBar(R.id.download_progress, 100, progress, false);
		notification.contentView = contentView;
		nm.notify(0, notification);
	}
	
	public void cancelNotification() {
		// Id 0 matches the id used in showDownloadProgress.
		nm.cancel(0);
	}

}
