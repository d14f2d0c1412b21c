/*
 * JSON object for one location fix. The constructor sets __type to location:entity and the
 * creation time under oda. The setters store latitude and longitude as floats under lat and lng.
 * It has no constructor that parses JSON.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationCommand extends JSONObject {

	public LocationCommand() {
		super();
		try {
			this.put("__type", "location:entity");
			this.put("oda", BasicHelper.dateTimeFormat(new Date()));
			
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}
	
	public void setLatitude(float latitude) throws JSONException {
		this.put("lat", latitude);
	}
	
	public void setLongitude(float longitude) throws JSONException {
		this.put("lng", longitude);
	}

}
