package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

/**
 * Holds the send policy set through MobileAppTracker.setPolicy; LaunchingPolicy until then.
 */
public class PolicyManager {
	private static Policy currentPolicy;

	public static synchronized Policy getCurrentPolicy(Context context) {
		if (currentPolicy == null) {
			currentPolicy = new LaunchingPolicy();
		}
		return currentPolicy;
	}

	public static synchronized void setCurrentPolicy(Policy policy) {
		currentPolicy = policy;
	}
}
