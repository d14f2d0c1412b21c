/*
 * Runs the same launch steps as LaunchingPolicy but sends the current record whenever the network
 * is available, on every execute call regardless of command type.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.LaunchProvider;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

public class RealTimePolicy extends Policy {

	@Override
	public void execute(CommandType type, Context context) {
		try {
			if (type == CommandType.LAUNCHING) {
				LaunchingPolicy.saveLastRecord(context);
				LaunchingPolicy.changeSessionID(context);
				LaunchCommand command = LaunchProvider
						.generalLaunchCommand(context);
				WrapCache wrapCache = new WrapCache(context);
				wrapCache.addCommandInfo(command);
			}
			// The cache's sent flag is not checked here, so each call made while the network is
			// available posts the stored command info again.
			if (ConfigManager.networkIsAvailable(context))
				sendCurrentRecord(context);

		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getLocalizedMessage());
		}
	}

	@Override
	public int getPolicyType() {
		return 2;
	}
}
