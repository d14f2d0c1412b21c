package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * LaunchHandler: a new session starts; the policy archives the last one and stores the launch.
 */
public class LaunchHandler extends CommandHandler {

	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.LAUNCHING, context);
	}
}
