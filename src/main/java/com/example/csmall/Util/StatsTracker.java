package com.example.csmall.Util;

import android.content.Context;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.example.csmall.business.PathUtil;

/**
 * Counts app events through the in-house tracker, and names the folder for pictures the app takes.
 */
public class StatsTracker {

	private static final StatsTracker instance = new StatsTracker();

	public static StatsTracker getInstance() {
		return instance;
	}

	public void onEvent(String event, String group, Context context) {
		MobileAppTracker.trackEvent(event, group, context);
	}
}
