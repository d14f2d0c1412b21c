/*
 * Wraps a user identifier in a user command and adds it to the local cache, then lets the current
 * send policy act on user commands. UserThread calls these in that order under CacheLock.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.json.UserCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

/**
 * UserHandler
 */
public class UserHandler extends CommandHandler {
	
	/**
	 * Stores a user command in the cache
	 * @param context
	 * @param user
	 */
	public void handleUser(Context context, String user) {
		UserCommand uc = new UserCommand();
		try 
		{
			uc.setUser(user);
			WrapCache wrapCache = new WrapCache(context);
			wrapCache.addCommandInfo(uc);
		}
		catch (JSONException ex) 
		{
			// On JSONException the command is only logged and not stored, and processPolicy still
			// runs in the caller.
			TrackerLog.e("GSTracker", ex.getLocalizedMessage());
		}
	}
	
	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.USER, context);
	}
}
