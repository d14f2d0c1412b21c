package com.example.csmall.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.csmall.business.VersionManager;

/**
 * Started when the user accepts an update: downloads the new version, then stops.
 */
public class VersionService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		VersionManager.getInstance().downloadNewVersion();
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
