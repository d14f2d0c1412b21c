/*
 * JSON array of command objects, built empty or parsed from a string. getLaunchCommand scans the
 * elements in order and returns the first one whose __type is launch:entity, rebuilt as a
 * LaunchCommand from its JSON text.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommandInfo extends JSONArray {

	public CommandInfo() {
		super();
	}
	
	public CommandInfo(String json) throws JSONException {
		super(json);
	}
	
	/**
	 * Returns null when no element matches. A JSONException, such as from an element without
	 * __type, is logged and ends the scan, so later elements are not checked.
	 */
	public LaunchCommand getLaunchCommand(){
		try {
			for (int i = 0; i < this.length(); i++) {
				JSONObject jsonLaunch = (JSONObject) this.get(i);
				String jsonString = jsonLaunch.getString("__type");
				if (jsonString.equals("launch:entity")) {
					LaunchCommand resultLaunch = new LaunchCommand(jsonLaunch.toString());
					return resultLaunch;
				}
			}
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		
		return null;
		
	}

}
