/*
 * JSON object for one custom event. The no-argument constructor sets the __type marker
 * event:entity, the creation time under eda and 0 under edu, so edu is present even if setDuration
 * is never called. The string constructor only parses existing JSON.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCommand extends JSONObject {
	public EventCommand() {
		super();
		try {
			this.put("__type", "event:entity");
			this.put("eda", BasicHelper.dateTimeFormat(new Date()));
			this.put("edu", 0);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}
	
	public EventCommand(String json) throws JSONException {
		super(json);
	}
	
	/**
	 * String setters pass their value through BasicHelper.checkParameter with 64, except setValue,
	 * which passes 8.
	 */
	public void setAction(String action) throws JSONException {
		this.put("ac", BasicHelper.checkParameter(action, 64));
	}
	
	public void setCategory(String category) throws JSONException {
		this.put("car", BasicHelper.checkParameter(category, 64));
	}
	
	/**
	 * Overwrites the edu value of 0 written by the constructor.
	 */
	public void setDuration(int duration) throws JSONException {
		this.put("edu", duration);
	}
	
	public void setExtend1(String extend1) throws JSONException {
		this.put("ex1", BasicHelper.checkParameter(extend1, 64));
	}
	
	public void setExtend2(String extend2) throws JSONException {
		this.put("ex2", BasicHelper.checkParameter(extend2, 64));
	}
	
	public void setLabel(String label) throws JSONException {
		this.put("la", BasicHelper.checkParameter(label, 64));
	}
	
	public void setType(int eventType) throws JSONException {
		this.put("ty", eventType);
	}
	
	public void setValue(String value) throws JSONException {
		this.put("va", BasicHelper.checkParameter(value, 8));
	}

}
