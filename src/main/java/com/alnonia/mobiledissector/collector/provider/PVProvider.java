/*
 * Produces page-view records: getComplatePV fills a new PVCommand with a title and a duration.
 * With no page name, the title is the class name of the context given to the constructor, e.g.
 * "com.example.MainActivity". A JSONException from the setters is logged, and the partly filled
 * command is still returned.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;

import com.alnonia.mobiledissector.json.PVCommand;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

public class PVProvider {
	private Context _context;
	public PVProvider(Context context){
		_context = context;
	}

	public PVCommand getComplatePV(String pageName, int duration){
		PVCommand pvCommand = new PVCommand();
		try {
			if(pageName == null) {
				pvCommand.setTitle(_context.getClass().getName());
			} else {
				pvCommand.setTitle(pageName);
			}
			pvCommand.setPageDuration(duration);
			
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
		
		return pvCommand;
	}
	

}
