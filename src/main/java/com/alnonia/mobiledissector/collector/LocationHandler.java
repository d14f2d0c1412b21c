/*
 * Builds a location command from a latitude and longitude pair and adds it to the local cache,
 * then lets the current send policy act on location commands. LocationThread calls the two methods
 * in that order under CacheLock.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.json.LocationCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

/**
 *
 * @ClassName: LocationHandler
 * @Description: LocationHandler
 *
 */
public class LocationHandler extends CommandHandler {
	
	/**
	 * Stores a location command in the cache
	 * @param context
	 * @param lat
	 * @param lng
	 */
	public void handleLocation(Context context, float lat, float lng) {
		
		LocationCommand lc = new LocationCommand();
		try 
		{			
			lc.setLatitude(lat);
			lc.setLongitude(lng);
			WrapCache wrapCache = new WrapCache(context);
			wrapCache.addCommandInfo(lc);
		}
		catch (JSONException ex)
		{
			// A JSONException while building or storing the command is only logged. The command is
			// dropped, and the caller still runs processPolicy afterwards.
			TrackerLog.e("GSTracker", ex.getLocalizedMessage());
		}
		
	}
	
	/**
	 * @Title: processPolicy
	 * @param context
	 */
	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.LOCATION, context);
	}
}
